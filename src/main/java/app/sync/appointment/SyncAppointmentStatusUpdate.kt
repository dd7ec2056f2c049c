/*
 * Describes one pending appointment status change as a STATUS sync item. The DTO is handed to the
 * supplied parser together with its class, and the target path ends with the appointment UUID. As
 * a data class, two items with the same id and payload compare equal.
 */
package app.sync.appointment

import com.evteren.common.data.entity.appointment.AppointmentStatusUpdateDTO
import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.SyncPayloadParser
import com.evteren.commonDomain.entity.SynchronizationType
import java.util.UUID

data class SyncAppointmentStatusUpdate(val appointmentId: UUID, val payload: AppointmentStatusUpdateDTO) : JsonSynchronizable {
    override fun getPayload(parser: SyncPayloadParser) = parser.parse(AppointmentStatusUpdateDTO::class.java, payload)
    override val postEndpoint: String get() = "mobile-task-gsl/appointments/status/appointments/$appointmentId"
    override val type: SynchronizationType get() = SynchronizationType.STATUS
}
