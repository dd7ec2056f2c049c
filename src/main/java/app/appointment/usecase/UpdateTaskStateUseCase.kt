/*
 * Returns the tasks found for one appointment and task state by passing both values to the task
 * repository and returning its Result unchanged.
 */
package app.appointment.usecase

import app.common.Result
import app.core.port.TaskRepository
import app.usecase.UseCase
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskState
import java.util.UUID

class UpdateTaskStateUseCase(
    private val taskRepository: TaskRepository,
) : UseCase<List<Task>, UpdateTaskStateUseCase.Params>() {
    override suspend fun run(params: Params): Result<List<Task>> {
        return taskRepository.getTasksByStateForUser(params.appointmentId, params.taskState)
    }

    data class Params(val appointmentId: UUID, val taskState: TaskState)
}
