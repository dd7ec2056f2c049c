/*
 * Starts a drive-time lookup for the state's appointment, and ExecuteDriveTimeReducer folds the
 * use case result back into the state.
 */
package app.appointment.drive

import app.appointment.usecase.GetDriveTimeUseCase
import com.evteren.appointment.ui.drive.AppointmentDriveViewModel
import com.evteren.appointment.ui.drive.AppointmentDriveViewState

class LoadAppointmentIdAction(private val model: AppointmentDriveViewModel) : Function1<AppointmentDriveViewState, Unit> {
    override fun invoke(state: AppointmentDriveViewState) {
        // If there is no appointment id yet, nothing is requested.
        state.appointmentId?.let {
            model.executeValue(model.getAppointmentDriveTimeUseCase, GetDriveTimeUseCase.Params(it), ExecuteDriveTimeReducer)
        }

    }
}
