/*
 * Holds one row linking an appointment to a task. The Adapter carries the two UUID-to-String
 * column adapters, and toString prints the row as Appointment_TaskDB.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

data class AppointmentTask(
        val appointmentId: UUID,
        val taskId: UUID
) {


    class Adapter(
            val appointmentIdAdapter: ColumnAdapter<UUID, String>,
            val taskIdAdapter: ColumnAdapter<UUID, String>
    )

    override fun toString(): String = """
  |Appointment_TaskDB [
  |  appointmentId: $appointmentId
  |  taskId: $taskId
  |]
  """.trimMargin()
}
