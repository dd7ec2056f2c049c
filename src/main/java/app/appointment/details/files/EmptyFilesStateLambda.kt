package app.appointment.details.files

import com.airbnb.mvrx.Uninitialized
import com.evteren.appointment.ui.details.pager.files.FilesViewState

object EmptyFilesStateLambda: (FilesViewState) -> FilesViewState {
    override fun invoke(filesViewState: FilesViewState): FilesViewState {
        // Resets userAlert to Uninitialized, while copy keeps every other state field as it was.
        return filesViewState.copy(userAlert = Uninitialized)
    }
}
