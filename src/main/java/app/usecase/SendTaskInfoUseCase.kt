/*
 * Records one piece of task information. It builds a TaskInfo stamped with the current time and
 * sends it to the repository under the task's ticket id, together with that timestamp. Only if
 * that call succeeds is the same TaskInfo also saved locally under the task's id.
 */
package app.usecase

import app.common.Result
import app.core.port.TaskRepository
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskInfo
import com.evteren.commonDomain.entity.task.TaskInfoData
import com.evteren.commonDomain.error.ErrorRegistry
import java.time.OffsetDateTime

class SendTaskInfoUseCase(
    private val taskRepository: TaskRepository,
) : UseCase<Unit, SendTaskInfoUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        // One timestamp is taken once, so createdAt and the update timestamp passed to the
        // repository are the same instant.
        val now = OffsetDateTime.now()
        with(params.taskInfoData) {
            val taskInfo = TaskInfo(
                createdAt = now.toZonedDateTime(),
                createdBy = params.createdBy,
                displayText = displayText,
                enumeration = enumeration,
                message = message,
            )
            val result = taskRepository.updateTaskInfoUpdateTimestamp(params.task.ticketId, taskInfo, now)
            if (result is Result.Success) {
                // A failed local update is reported but does not change the result
                try {
                    // The local save is keyed by task id, while the update above is keyed by
                    // ticket id.
                    taskRepository.saveTaskInformation(params.task.id, taskInfo)
                } catch (e: Exception) {
                    ErrorRegistry.handleErrorOrThrow(e)
                }
            }
            return result
        }
    }

    data class Params(
        val task: Task,
        val taskInfoData: TaskInfoData,
        val createdBy: String,
    )

}
