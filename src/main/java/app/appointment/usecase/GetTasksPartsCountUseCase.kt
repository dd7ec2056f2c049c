/*
 * Counts parts for a set of tasks by querying the part repository with each task's ticketId. The
 * result is the size of the list that comes back, and repository failures pass through unchanged.
 */
package app.appointment.usecase

import app.common.Result
import app.core.port.PartRepository
import app.usecase.UseCase
import com.evteren.commonDomain.entity.task.Task

class GetTasksPartsCountUseCase(
    private val partsRepository: PartRepository
) : UseCase<Int, GetTasksPartsCountUseCase.Params>() {

    override suspend fun run(params: Params): Result<Int> {
        // Ids are passed as they are, so two tasks on one ticket add that ticketId twice, and an
        // empty task list queries with an empty list.
        val ticketIds = params.tasks.map { it.ticketId }
        return when (val partsResult = partsRepository.getPartsByIds(ticketIds)) {
            is Result.Success -> {
                val totalParts = partsResult.data.size
                Result.Success(totalParts)
            }

            is Result.Failure -> Result.Failure(partsResult.error)
        }
    }

    data class Params(val tasks: List<Task>)
}
