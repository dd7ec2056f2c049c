package app.appointment.details.files

import com.airbnb.mvrx.Success
import com.evteren.appointment.ui.details.pager.files.FilesViewState

class ProvideFilesStateLambda(private val files: FilesEvent) :
    (FilesViewState) -> FilesViewState {
    override fun invoke(filesViewState: FilesViewState): FilesViewState {
        // Only userAlert is replaced; copy keeps every other field of the incoming state unchanged.
        return filesViewState.copy(userAlert = Success(files))
    }
}
