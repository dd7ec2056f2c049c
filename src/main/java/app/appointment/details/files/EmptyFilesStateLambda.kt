package app.appointment.details.files

import b.c.b.k0
import com.evteren.appointment.ui.details.pager.files.FilesViewState

object EmptyFilesStateLambda: (FilesViewState) -> FilesViewState {
    override fun invoke(filesViewState: FilesViewState): FilesViewState {
        // Resets files to k0.a, while copy keeps every other state field as it was.
        return filesViewState.copy(files = k0.a)
    }
}
