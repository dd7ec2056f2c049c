package app.dao

import app.address.AppointmentQueries2
import com.evteren.db.entity.appointment.AppointmentStatusUpdateEntity
import com.evteren.db.entity.appointment.toEntity
import java.util.UUID

/**
 * Reads state updates for appointments.
 */
class AppointmentStatusDao(val appointmentStateEventQueries: AppointmentQueries2) {

    /**
     * No rows give an empty list.
     */
    fun getStatusUpdates(appointmentId: UUID): List<AppointmentStatusUpdateEntity> =
        appointmentStateEventQueries.selectEventByAppointment(appointmentId).executeAsList().map { it.toEntity() }

}
