/*
 * Turns an appointment item into drive screen state: it copies the id, sets arrived only for
 * Reached and paused only for DrivingPaused, and keeps any existing drive time, otherwise taking
 * the item's duration.
 */
package app.appointment.drive

import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.drive.AppointmentDriveViewState
import com.evteren.commonDomain.entity.task.AppointmentState

class AppointmentStateReducer(private val item: AppointmentItem) : Function1<AppointmentDriveViewState, AppointmentDriveViewState> {
    override fun invoke(state: AppointmentDriveViewState): AppointmentDriveViewState {
        val arrived = item.state is AppointmentState.Reached
        val paused = item.state is AppointmentState.DrivingPaused
        return state.copy(appointmentId = item.id, arrived = arrived, paused = paused, driveTime = state.driveTime
                ?: item.driveDuration)
    }
}
