/*
 * Turns the result of a file attach into UI feedback on FilesViewModel: a Success posts a
 * FileAttached alert, and a Failure hands its error to postError.
 */
package app.appointment.details.files

import app.appointment.details.files.FilesEvent.FileAttached
import app.common.Result
import app.common.Result.Failure
import app.common.Result.Success
import com.evteren.appointment.ui.details.pager.files.FilesViewModel
import com.evteren.commonDomain.error.ErrorRegistry

class AttachResultHandler(private val viewModel: FilesViewModel) : (Result<Unit?>) -> Unit{

    override fun invoke(result: Result<Unit?>) {

        if (result is Success){
            try {
                // The data value is read but not used; any exception in this block goes to
                // ErrorRegistry.
                result.data
                viewModel.postUserAlert(FileAttached())
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }

        // Result types other than Success and Failure match neither check and are ignored.
        if (result is Failure){
            try {
                viewModel.postError(result.error)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
    }
}
