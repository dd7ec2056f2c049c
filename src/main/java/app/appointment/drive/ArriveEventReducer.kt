/*
 * Reducer that sets the pending drive event to Arrive and leaves every other field of the drive
 * state as it was.
 */
package app.appointment.drive

import com.evteren.appointment.ui.drive.AppointmentDriveViewState
import com.evteren.commonDomain.entity.task.AppointmentEvent

object ArriveEventReducer : Function1<AppointmentDriveViewState, AppointmentDriveViewState> {
    override fun invoke(state: AppointmentDriveViewState): AppointmentDriveViewState {
        return state.copy(driveEvent = AppointmentEvent.Arrive)
    }
}
