/*
 * Looks up one task by its UUID through TaskRepository.getLocalTask; Params carries only that id.
 */
package app.usecase

import app.common.Result
import app.core.port.TaskRepository
import com.evteren.commonDomain.entity.task.Task
import java.util.UUID

class GetTaskUseCase(
    val taskRepository: TaskRepository
) : UseCase<Task, GetTaskUseCase.Params>() {

    /**
     * Passes the repository result through unchanged.
     */
    override suspend fun run(params: Params): Result<Task> {
        return taskRepository.getLocalTask(params.taskId)
    }

    data class Params(
        val taskId: UUID
    )
}
