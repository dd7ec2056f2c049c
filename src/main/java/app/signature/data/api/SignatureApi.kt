/*
 * Declares the Retrofit endpoint that posts a signature image as a multipart request. The ticket
 * id goes in the path, and the signature id is sent as a text part named id.
 */
package app.signature.data.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface SignatureApi {
    @Multipart
    @POST("mobile-task-gsl/appointments/signature/ticket/{ticketId}")
    suspend fun uploadSignature(
        @Path("ticketId") ticketId: Long,
        @Part signature: MultipartBody.Part,
        @Part("id") taskId: RequestBody
    ): Response<Unit>
}
