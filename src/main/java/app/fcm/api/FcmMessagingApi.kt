/*
 * Retrofit interface with one suspending POST call that sends an FcmSubscriptionDTO body and
 * returns the raw Response.
 */
package app.fcm.api

import com.evteren.firebase.messaging.data.FcmSubscriptionDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FcmMessagingApi {

    @POST("mobile-task-gsl/appointments/register-device")
    suspend fun registerDevice(@Body fcmSubscriptionDTO: FcmSubscriptionDTO): Response<Unit>
}
