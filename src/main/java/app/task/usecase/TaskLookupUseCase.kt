/*
 * Passes the given task id to the task repository's completeTaskReport and returns that call's
 * result unchanged as this use case's result.
 */
package app.task.usecase

import app.common.Result
import app.core.port.TaskRepository
import app.usecase.UseCase
import java.util.UUID

class TaskLookupUseCase(
    private val taskRepository: TaskRepository
) : UseCase<Unit, TaskLookupUseCase.Params>() {

    data class Params(var taskId: UUID)

    override suspend fun run(params: Params) = taskRepository.completeTaskReport(params.taskId)
}
