package app.appointment.details.files

import com.airbnb.mvrx.Uninitialized
import com.evteren.appointment.ui.details.pager.files.FilesViewState

/**
 * Resets only the alert. The task, appointment id and files are kept.
 */
object ClearStateReducer : (FilesViewState)  -> FilesViewState {

    override fun invoke(state: FilesViewState): FilesViewState =
        state.copy(userAlert = Uninitialized)
}
