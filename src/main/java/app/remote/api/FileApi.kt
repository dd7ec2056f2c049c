/*
 * Retrofit declarations for downloading one file of a ticket and uploading a document. The
 * download returns the raw body so the caller can stream it. The upload is a multipart POST
 * returning Response<Unit>, because the caller reads only its headers.
 */
package app.remote.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface FileApi {

    @GET("mobile-task-gsl/appointments/documents/ticket/{ticketId}/file/{fileId}")
    suspend fun downloadTicketFile(
        @Path("ticketId") ticketId: String,
        @Path("fileId") fileId: String,
    ): ResponseBody

    @Multipart
    @POST("mobile-task-gsl/appointments/documents")
    suspend fun uploadDocument(
        @Part ticketId: MultipartBody.Part,
        @Part resource: MultipartBody.Part,
    ): Response<Unit>
}
