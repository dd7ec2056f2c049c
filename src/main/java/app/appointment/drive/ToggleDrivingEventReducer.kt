/*
 * Chooses the next driving event from the paused flag: ResumeDriving when paused, PauseDriving
 * otherwise. This reducer does not change the paused flag itself.
 */
package app.appointment.drive

import com.evteren.appointment.ui.drive.AppointmentDriveViewState
import com.evteren.commonDomain.entity.task.AppointmentEvent

object ToggleDrivingEventReducer : Function1<AppointmentDriveViewState, AppointmentDriveViewState> {
    override fun invoke(state: AppointmentDriveViewState): AppointmentDriveViewState {
        return state.copy(driveEvent = if (state.paused) AppointmentEvent.ResumeDriving else AppointmentEvent.PauseDriving)
    }
}
