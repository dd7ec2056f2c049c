/*
 * Runs the view model's task-state update use case for one task and event. Only a Result.Failure
 * leads to further work: its error is mapped to a dialog action or a loading state, which is then
 * posted to the view model as an event. A successful update posts nothing. Exceptions raised while
 * mapping or posting are handed to ErrorRegistry.handleErrorOrThrow.
 */
package app.appointment.details.tasks2

import app.appointment.dialog.DialogAction
import app.common.Result
import app.selvilix.ContentState
import app.task.usecase.UpdateTaskStateUseCase
import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError
import java.util.UUID

class UpdateTaskStateCoroutine(
    val viewModel: TaskViewModel,
    val taskId: UUID,
    val event: TaskEvent
) {
    suspend operator fun invoke() {
        val result = viewModel.updateTaskStateUseCase
            .run(UpdateTaskStateUseCase.Params(taskId, event))
        if (result is Result.Failure) {
            try {
                val error = result.error
                // Only UnconfirmedParts, MissingUsageInfo and MissingReturnInfo map to dialog
                // actions. Any other error posts ContentState.LoadingState.
                val contentState = when (error) {
                    is FsaError.UnconfirmedParts -> {
                        DialogAction.ShowUnconfirmedPartsDialog(null)
                    }
                    is FsaError.MissingUsageInfo -> {
                        DialogAction.Dismiss
                    }
                    is FsaError.MissingReturnInfo -> {
                        DialogAction.Retry
                    }
                    else -> ContentState.LoadingState
                }
                viewModel.postEvent(contentState)
            } catch (error: Exception) {
                ErrorRegistry.handleErrorOrThrow(error)
            }
        }
    }
}
