/*
 * Uploads the picked URI for the task in the current files state, and reports the outcome through
 * AttachResultHandler.
 */
package app.appointment.details.files

import android.net.Uri
import com.evteren.appointment.ui.details.pager.files.FilesViewModel
import com.evteren.appointment.ui.details.pager.files.FilesViewState
import app.appointment.usecase.SaveFileUseCase

class UploadFileAction(private val viewModel : FilesViewModel,
                       private val uri : Uri
) : (FilesViewState) -> Unit {
    override fun invoke(state: FilesViewState) {
        // When task() yields null, nothing is uploaded.
        state.task()?.let { task ->
            viewModel.apply {
                // The call runs under viewModelJob with the URI string, the task id and the ticket
                // id.
                saveFileWrapper.saveFileUseCase(viewModelJob, SaveFileUseCase.Params(uri.toString(),
                        task.id, task.ticketId), AttachResultHandler(viewModel))
            }
        }
    }
}
