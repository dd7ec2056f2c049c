/*
 * Turns the drive button click into a function value that hands the clicked appointment to the
 * view handler's onDriveButtonClick.
 */
package app.appointment.details

import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.util.AppointmentViewHandler

class DriveButtonHandler(private val handler: AppointmentViewHandler
) : Function1<AppointmentItem, Unit> {
    override fun invoke(appointmentItem: AppointmentItem) {
        handler.onDriveButtonClick(appointmentItem)
    }
}
