/*
 * Retrofit endpoints that push a status change for one task or one appointment, each addressed by
 * its UUID in the path.
 */
package app.sync.api

import com.evteren.common.data.entity.appointment.AppointmentStatusUpdateDTO
import com.evteren.common.data.entity.task.TaskStatusUpdateDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

interface StatusUpdateApi {

    /**
     * The body is unused on success, since the Response type is Unit; the caller checks the
     * Response for the outcome.
     */
    @POST("mobile-task-gsl/appointments/status/tasks/{id}")
    suspend fun updateTaskStatus(@Path("id") id: UUID, @Body body: TaskStatusUpdateDTO): Response<Unit>

    @POST("mobile-task-gsl/appointments/status/appointments/{id}")
    suspend fun updateAppointmentStatus(@Path("id") id: UUID, @Body body: AppointmentStatusUpdateDTO): Response<Unit>
}
