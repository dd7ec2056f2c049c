package app.appointment.details.files

import app.appointment.details.files.FilesEvent.FileRemovedFromStorage
import app.common.Result
import app.common.Result.Success
import com.evteren.appointment.ui.details.pager.files.FilesViewModel
import com.evteren.commonDomain.error.ErrorRegistry

class RemoveFromStorageHandler(private val viewModel: FilesViewModel) : (Result<Unit?>) -> Unit{

    override fun invoke(result: Result<Unit?>) {

        // Only success posts an alert, so a Failure result is dropped silently.
        if (result is Success){
            try {
                // Reading data stays inside the try, so anything it throws goes to ErrorRegistry.
                result.data
                viewModel.postUserAlert(FileRemovedFromStorage())
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
    }
}
