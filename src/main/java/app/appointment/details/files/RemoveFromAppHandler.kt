/*
 * Result callback for removing a file from the app: a Success yields a FileRemovedFromApp alert on
 * FilesViewModel, and a Failure yields postError.
 */
package app.appointment.details.files

import app.appointment.details.files.FilesEvent.FileRemovedFromApp
import app.common.Result
import app.common.Result.Failure
import app.common.Result.Success
import com.evteren.appointment.ui.details.pager.files.FilesViewModel
import com.evteren.commonDomain.error.ErrorRegistry

class RemoveFromAppHandler(private val viewModel: FilesViewModel) : (Result<Unit?>) -> Unit{

    override fun invoke(result: Result<Unit?>) {

        // Success posts the alert; a Failure's error is forwarded to the view model.
        if (result is Success){
            try {
                // Reading data has no effect on the outcome; the alert is posted on any Success.
                result.data
                viewModel.postUserAlert(FileRemovedFromApp())
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        // Checked separately from Success; a result that is neither passes through without any
        // effect.
        if (result is Failure){
            try {
                viewModel.postError(result.error)
            } catch (e: Exception) {
                // Errors from postError itself go to ErrorRegistry.handleErrorOrThrow.
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
    }
}
