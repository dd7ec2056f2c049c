/*
 * Retrofit endpoints to upload and fetch a ticket's reporting values. The upload sends the given
 * request body as it is, while the download returns the response body as a String.
 */
package app.sync.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.RequestBody as j0

interface TicketReportingApi {
    @POST("mobile-task-gsl/appointments/ticket/{ticketId}/reporting")
    suspend fun postReporting(@Path("ticketId") ticketId: Long, @Body reportValues: j0): Response<Unit>

    @GET("mobile-task-gsl/appointments/ticket/{ticketId}/reporting")
    suspend fun getReporting(@Path("ticketId") ticketId: Long): Response<String>
}
