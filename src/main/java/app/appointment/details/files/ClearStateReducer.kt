package app.appointment.details.files

import com.airbnb.mvrx.Uninitialized
import com.evteren.appointment.ui.details.pager.files.FilesViewState

/**
 * Resets only the error. The task, upload id and save state are kept.
 */
object ClearStateReducer : (FilesViewState)  -> FilesViewState {

    override fun invoke(state: FilesViewState): FilesViewState =
        state.copy(error = Uninitialized)
}
