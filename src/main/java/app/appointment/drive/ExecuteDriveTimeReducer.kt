/*
 * Merges an async drive-time result into the drive state, keeping the earlier drive time whenever
 * the async result yields null.
 */
package app.appointment.drive

import com.airbnb.mvrx.Async
import com.evteren.appointment.ui.drive.AppointmentDriveViewState
import java.time.Duration

object ExecuteDriveTimeReducer : Function2<AppointmentDriveViewState, Async<Duration>, AppointmentDriveViewState> {
    override fun invoke(state: AppointmentDriveViewState, duration: Async<Duration>): AppointmentDriveViewState {
        return state.copy(driveTime = duration() ?: state.driveTime)
    }
}
