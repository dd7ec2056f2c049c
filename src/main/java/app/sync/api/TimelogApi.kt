/*
 * Retrofit endpoint that logs time for an appointment; the request carries only the path id and no
 * body.
 */
package app.sync.api

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

interface TimelogApi {

    @POST("mobile-task-gsl/appointments/timelog/{appointmentId}")
    suspend fun logTime(@Path("appointmentId") appointmentId: UUID): Response<Unit>
}
