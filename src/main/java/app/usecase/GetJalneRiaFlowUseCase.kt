/*
 * Builds a flow of the parts for one task. It loads the task locally through the task use case's
 * repository, wraps its ticketId in a one-element list, and then switches to the part repository's
 * flow for those ids. A failed lookup becomes a single errorResult emission instead.
 */
package app.usecase

import app.common.Result
import app.core.port.PartRepository
import app.ui.errorResult
import com.evteren.commonDomain.entity.parts.Part
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import java.util.UUID

class GetJalneRiaFlowUseCase(
     private val partRepository: PartRepository,
     private val getTaskUseCase: GetTaskUseCase
) : FlowUseCase<List<Part>, GetJalneRiaFlowUseCase.Params>() {

    override fun buildFlow(params: Params): Flow<Result<List<Part>>> {
        // resolve the task's ticket id first, then follow the parts of that ticket
        return flow<Result<List<Long>>> {
            val taskResult = getTaskUseCase.taskRepository.getLocalTask(params.taskId)
            emit(
                when (taskResult) {
                    is Result.Failure -> taskResult
                    is Result.Success -> Result.Success(listOf(taskResult.data.ticketId))
                }
            )
        }.flatMapLatest {
            // The upstream emits only once, so flatMapLatest never cancels an inner flow here;
            // after a Failure, the whole flow completes after one element.
            when (it) {
                is Result.Failure -> flowOf(errorResult(it.error))
                is Result.Success -> partRepository.observePartsByIds(it.data)
            }
        }
    }

    data class Params(
        val taskId: UUID
    )
}
