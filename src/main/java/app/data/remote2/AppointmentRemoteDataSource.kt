/*
 * Wraps two sync API clients so callers receive plain DTOs. Each method calls the matching API and
 * passes the response through unwrapBody.
 */
package app.data.remote2

import app.sync.api.AppointmentSyncApi
import app.sync.api.StatusUpdateApi
import app.ui.unwrapBody
import com.evteren.common.data.entity.appointment.AppointmentStatusUpdateDTO
import com.evteren.common.data.entity.appointment.AppointmentUpdatesDTO
import com.evteren.common.data.entity.appointment.AppointmentsToUpdateDTO
import java.util.UUID

class AppointmentRemoteDataSource(
    private val appointmentApi: AppointmentSyncApi,
    private val updatesApi: StatusUpdateApi
) {

    suspend fun synchronizeAppointments(payload: AppointmentsToUpdateDTO): AppointmentUpdatesDTO =
        appointmentApi.syncAppointments(payload).unwrapBody()

    suspend fun sendAppointmentStatusUpdate(id: UUID, payload: AppointmentStatusUpdateDTO) {
        // The unwrapped body is discarded, and the block body makes this function return Unit.
        updatesApi.updateAppointmentStatus(id, payload).unwrapBody()
    }
}
