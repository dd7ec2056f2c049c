package app.appointment.details.files

import b.c.b.j0
import com.evteren.appointment.ui.details.pager.files.FilesViewState

class ProvideFilesStateLambda(private val files: FilesEvent) :
    (FilesViewState) -> FilesViewState {
    override fun invoke(filesViewState: FilesViewState): FilesViewState {
        // Only files is replaced; copy keeps every other field of the incoming state unchanged.
        return filesViewState.copy(files = j0(files))
    }
}
