package app.appointment.details.files

import com.airbnb.mvrx.Fail
import com.evteren.appointment.ui.details.pager.files.FilesViewState

/**
 * Stores the error as Fail in userAlert. ClearStateReducer resets it to Uninitialized.
 */
class SetErrorReducer(private val error: Throwable) : (FilesViewState)  -> FilesViewState {

    override fun invoke(state: FilesViewState): FilesViewState =
        state.copy(userAlert = Fail(error))
}
