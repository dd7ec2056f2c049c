/*
 * Contract for publishing a list of appointments as user-facing notifications.
 */
package notification.appointment

import com.evteren.commonDomain.entity.task.Appointment

interface AppointmentNotifier {
    fun notifyAppointments(appointments: List<Appointment>)
}
