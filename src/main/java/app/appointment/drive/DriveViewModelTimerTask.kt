/*
 * Timer task that, on each run, reads the view model's current state and hands it to
 * LoadAppointmentIdAction.
 */
package app.appointment.drive

import app.ui.viewmodel.withState
import com.evteren.appointment.ui.drive.AppointmentDriveViewModel
import java.util.TimerTask

class DriveViewModelTimerTask(private val model: AppointmentDriveViewModel) : TimerTask() {
    override fun run() {
        model.withState(LoadAppointmentIdAction(model))
    }
}
