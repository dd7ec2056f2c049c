/*
 * Builds one log string per appointment: its id, then every task formatted by TaskLogMapper and
 * joined with ", ". An appointment with no tasks yields just the prefix.
 */
package app.sync.usecase

import com.evteren.commonDomain.entity.task.Appointment

object AppointmentLogMapper: (Appointment) -> String {

    override fun invoke(appointment: Appointment): String {
        return appointment.tasks.joinToString(
                   prefix = "appointmentId: ${appointment.id} withTasks: ",
                   transform = TaskLogMapper::invoke
               )
    }
}
