package app.dao

import app.address.AppointmentQueries2
import com.evteren.db.entity.appointment.AppointmentStatusUpdateEntity
import com.evteren.db.entity.appointment.toEntity
import java.util.UUID

/**
 * Reads state updates for appointments through the TaskId-named query.
 */
class AppointmentStatusDao(val appointmentStateEventDbQueries: AppointmentQueries2) {

    /**
     * The appointment id is passed to selectByTaskId. No rows give an empty list.
     */
    fun getStatusUpdates(appointmentId: UUID): List<AppointmentStatusUpdateEntity> =
        appointmentStateEventDbQueries.selectByTaskId(appointmentId).executeAsList().map { it.toEntity() }

}
