/*
 * Passes the task id straight to the repository's task flow with no mapping, so a null Task or a
 * Failure reaches the collector unchanged.
 */
package app.usecase

import app.common.Result
import app.core.port.TaskRepository
import com.evteren.commonDomain.entity.task.Task
import kotlinx.coroutines.flow.Flow
import java.util.UUID

class ObserveTaskUseCase(
    private val taskRepository: TaskRepository
) : FlowUseCase<Task?, ObserveTaskUseCase.Params>() {

    override fun buildFlow(params: Params): Flow<Result<Task?>> {
        return taskRepository.getTaskFlow(params.taskId)
    }

    data class Params(
        val taskId: UUID
    )
}
