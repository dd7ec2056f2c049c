/*
 * Asks the task repository for tasks in the Done state and reduces them to their ids, in the same
 * order.
 */
package app.usecase

import app.common.Result
import app.core.port.TaskRepository
import com.evteren.commonDomain.entity.task.TaskState
import java.util.UUID

class GetTasksInDoneState(private val taskRepository: TaskRepository) :
    NoParamsUseCase<List<UUID>>() {

    override suspend fun run(): Result<List<UUID>> {
        // A Failure is passed through; an empty task list gives an empty Success.
        return when (val result = taskRepository.getTasksByState(TaskState.Done)) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.data.map { it.id })
        }
    }
}
