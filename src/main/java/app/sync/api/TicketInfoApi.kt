/*
 * Retrofit endpoint that posts task info for a ticket with a numeric id and expects no response
 * body.
 */
package app.sync.api

import com.evteren.common.data.entity.task.TaskInfoPostDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TicketInfoApi {
    @POST("mobile-task-gsl/ticket-info/{ticketId}")
    suspend fun updateTicketInfo(@Path("ticketId") ticketId: Long, @Body body: TaskInfoPostDTO): Response<Unit>
}
