/*
 * Declares two suspending Retrofit POST calls to a caller-supplied full URL, one with a raw
 * request body and one multipart, both returning a Response with no decoded body.
 */
package app.data.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

interface BufferingApi {

    @POST
    suspend fun postUpdate(
        @Url url: String,
        @Body update: RequestBody
    ): Response<Unit>

    @Multipart
    @POST
    suspend fun postMultipartUpdate(
        @Url url: String,
        @Part body: MultipartBody.Part,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Response<Unit>

}
