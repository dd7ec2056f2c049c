/*
 * Reducer that copies the drive state with only its drive event replaced by Drive, keeping all
 * other fields.
 */
package app.appointment.drive

import com.evteren.appointment.ui.drive.AppointmentDriveViewState
import com.evteren.commonDomain.entity.task.AppointmentEvent

object DriveEventReducer : Function1<AppointmentDriveViewState, AppointmentDriveViewState> {
    override fun invoke(state: AppointmentDriveViewState): AppointmentDriveViewState {
        return state.copy(driveEvent = AppointmentEvent.Drive)
    }
}
