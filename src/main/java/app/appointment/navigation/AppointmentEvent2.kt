/*
 * Dismiss, cancel and open-start-tasks-request events, the last carrying the appointment's UUID,
 * as ContentState.EmptyState subtypes.
 */
package app.appointment.navigation

import app.selvilix.ContentState
import java.util.UUID

sealed class AppointmentEvent2 : ContentState.EmptyState() {
    object DismissEvent: AppointmentEvent2()

    object CancelEvent : AppointmentEvent2()
    data class OpenStartTasksRequestDialog(val appointmentId : UUID) : AppointmentEvent2()
}
