/*
 * Turns a finished file operation's Result into view-model updates: a success whose data is a
 * FileHeader posts a FileUploaded alert, a failure posts its error, and any other kind of result
 * is ignored.
 */
package app.appointment.details.files

import app.common.Result
import com.evteren.appointment.ui.details.pager.files.FilesViewModel
import com.evteren.commonDomain.entity.task.FileHeader
import com.evteren.commonDomain.error.ErrorRegistry

class FilesResultHandler(private val viewModel: FilesViewModel) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        if (result is Result.Success<*>) {
            try {
                // If the data is not a FileHeader, the cast throws, so no alert is posted and the
                // exception goes to ErrorRegistry.
                val fileHeader = result.data as FileHeader
                viewModel.postUserAlert(FilesEvent.FileUploaded())
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        if (result is Result.Failure) {
            try {
                viewModel.postError(result.error)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
    }
}
