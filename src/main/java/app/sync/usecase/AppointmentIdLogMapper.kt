/*
 * Formats the UUID of a removed appointment as a single labelled log string.
 */
package app.sync.usecase

import java.util.UUID

object AppointmentIdLogMapper : (UUID) -> String {
    override fun invoke(appointmentId: UUID): String {
        return "Appointment id: ${appointmentId}"
    }

}
