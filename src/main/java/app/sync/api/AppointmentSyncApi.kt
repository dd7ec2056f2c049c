/*
 * Retrofit declaration of the appointment sync endpoint: the client posts which appointments need
 * updating and receives the resulting updates wrapped in a Response.
 */
package app.sync.api

import com.evteren.common.data.entity.appointment.AppointmentUpdatesDTO
import com.evteren.common.data.entity.appointment.AppointmentsToUpdateDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AppointmentSyncApi {

    @POST("mobile-task-gsl/appointments/sync")
    suspend fun syncAppointments(@Body body: AppointmentsToUpdateDTO): Response<AppointmentUpdatesDTO>
}
