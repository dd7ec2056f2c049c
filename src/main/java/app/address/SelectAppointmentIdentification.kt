/*
 * Pairs an appointment id with its last modification time; toString prints both on separate lines
 * under the class name.
 */
package app.address

import java.time.ZonedDateTime
import java.util.UUID

data class SelectAppointmentIdentification(
    val appointmentId: UUID,
    val lastModifiedAt: ZonedDateTime
) {
    override fun toString(): String = """
  |SelectAppointmentIdentification [
  |  appointmentId: $appointmentId
  |  lastModifiedAt: $lastModifiedAt
  |]
  """.trimMargin()
}
