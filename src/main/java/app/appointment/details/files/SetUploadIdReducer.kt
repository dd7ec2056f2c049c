package app.appointment.details.files

import com.airbnb.mvrx.Async
import app.common.Success
import com.evteren.appointment.ui.details.pager.files.FilesViewState
import java.util.UUID

/**
 * Sets the upload id and the latest save state in a single copy, so both change together.
 */
class SetUploadIdReducer(private val uploadId: UUID) : (FilesViewState, Async<Unit?>) -> FilesViewState {

    override fun invoke(state: FilesViewState, data: Async<Unit?>): FilesViewState =
        state.copy(uploadId = Success(uploadId), saveFileAsync = data)
}
