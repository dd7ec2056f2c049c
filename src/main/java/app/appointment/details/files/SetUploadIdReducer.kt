package app.appointment.details.files

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.evteren.commonDomain.entity.task.FileHeader
import com.evteren.appointment.ui.details.pager.files.FilesViewState
import java.util.UUID

/**
 * Sets the appointment id and the latest files in a single copy, so both change together.
 */
class SetUploadIdReducer(private val uploadId: UUID) : (FilesViewState, Async<List<FileHeader>>) -> FilesViewState {

    override fun invoke(state: FilesViewState, data: Async<List<FileHeader>>): FilesViewState =
        state.copy(appointmentId = Success(uploadId), files = data)
}
