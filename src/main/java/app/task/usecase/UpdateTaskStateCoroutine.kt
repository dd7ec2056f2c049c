/*
 * Sends a task's status update, then tells bufferingUpdates the timestamp was sent on success, or
 * is ready for sync on failure.
 */
package app.task.usecase

import app.common.Result
import java.util.UUID

internal suspend fun UpdateTaskStateUseCase.updateTaskState(
        taskId: UUID, timestamp: Long) {
  when (sendTaskStatusUpdateUseCase.run(TaskLookupUseCase.Params(taskId))) {
    is Result.Failure -> {
      bufferingUpdates.notifyReadyForSync(timestamp)
    }
    is Result.Success -> {
      bufferingUpdates.notifyUpdateSent(timestamp)
    }
  }
}
