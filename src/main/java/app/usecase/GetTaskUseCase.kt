package app.usecase

import app.core.port.TaskRepository
import java.util.UUID

class GetTaskUseCase(
    private val taskRepository: TaskRepository
) : UseCase<GetTaskUseCase.Params, FlowResult<Task?>>() {

    /**
     * Passes the repository result through unchanged; the Task inside may be null.
     */
    override suspend fun run(params: Params): FlowResult<Task?> {
        return taskRepository.getTask(params.taskId)
    }

    data class Params(
        val taskId: UUID
    )
}
