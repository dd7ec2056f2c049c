package app.signature.usecase

import app.common.Result
import app.core.port.TaskRepository
import app.usecase.UseCase
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskState
import java.util.UUID

class SignOffUseCase(
    private val taskRepository: TaskRepository,
) :
    UseCase<List<Task>, SignOffUseCase.Params>() {

    data class Params(
        val appointmentId: UUID
    )

    /**
     * The appointmentId is passed through to the repository unchanged; only SignOff tasks are
     * asked for.
     */
    override suspend fun run(params: Params): Result<List<Task>> {
        return taskRepository.getTasksByStateForUser(params.appointmentId, TaskState.SignOff)
    }
}
