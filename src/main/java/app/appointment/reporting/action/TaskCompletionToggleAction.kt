/*
 * Binds a task id to a Boolean listener that passes the Boolean value, with that id, to the
 * handler's stateViewModel.startAppointment.
 */
package app.appointment.reporting.action

import com.evteren.appointment.ui.util.AppointmentViewHandler
import java.util.UUID

class TaskCompletionToggleAction(private val handler: AppointmentViewHandler, private val taskId: UUID) :
    (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        handler.stateViewModel.startAppointment(taskId, checked)
    }
}
