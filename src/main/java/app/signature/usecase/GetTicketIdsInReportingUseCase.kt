/*
 * Loads tasks in the Report state and maps each to its ticket id, returning any repository failure
 * unchanged.
 */
package app.signature.usecase

import app.common.Result
import app.core.port.TaskRepository
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.task.TaskState

class GetTicketIdsInReportingUseCase(
    private val taskRepository: TaskRepository,
) :
    NoParamsUseCase<List<Long>>() {

    override suspend fun run(): Result<List<Long>> {
        return when (val tasksResult = taskRepository.getTasksByState(TaskState.Report)) {
            is Result.Success -> {
                // Ids keep the repository's order and duplicates are not removed. No tasks gives
                // an empty list, not a failure.
                Result.Success(
                    tasksResult.data.map {
                        it.ticketId
                    }
                )
            }
            is Result.Failure -> {
                tasksResult
            }
        }
    }
}
