/*
 * Reads appointment-task link rows from either side, by appointment or by task, and inserts new
 * links.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

interface AppointmentTaskQueries : Transacter {
    fun selectByAppointmentId(appointmentId: UUID): Query<AppointmentTask>

    fun selectByTaskId(taskId: UUID): Query<AppointmentTask>

    fun insert(appointmentId: UUID, taskId: UUID)
}
