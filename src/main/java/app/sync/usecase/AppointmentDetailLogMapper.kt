/*
 * Turns an appointment into one log string: its id, then each of its tasks formatted by
 * TaskDetailLogMapper, joined with the default ", " separator.
 */
package app.sync.usecase

import com.evteren.commonDomain.entity.task.Appointment

object AppointmentDetailLogMapper : (Appointment) -> String {

    override fun invoke(appointment: Appointment): String {
        return appointment.tasks.joinToString(
            prefix = "appointmentId: ${appointment.id} withTasks: ",
            transform = TaskDetailLogMapper::invoke
        )
    }
}
