/*
 * Handles the contact button for an appointment. A paused or started appointment has its state
 * updated through the view model, and any other state opens the appointment dialog on the
 * handler's fragment.
 */
package app.appointment.details

import app.ui.showAppointmentDialog
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.util.AppointmentViewHandler
import com.evteren.commonDomain.entity.task.AppointmentState

class DetailsContactButtonHandler(private val handler: AppointmentViewHandler): Function1<AppointmentItem, Unit> {
    override fun invoke(it: AppointmentItem) {
        if (it.state == AppointmentState.Paused || it.state == AppointmentState.Started) {
            handler.stateViewModel.updateAppointmentState(it)
        } else {
            // requireNotNull throws IllegalArgumentException when the handler holds no fragment.
            requireNotNull(handler.fragment).showAppointmentDialog(it)
        }
    }
}
