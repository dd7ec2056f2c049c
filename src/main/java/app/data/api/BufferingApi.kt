package app.data.api

import t0.net.MultipartBody
import t0.net.RequestBody
import x0.Response
import x0.h0.Body
import x0.h0.Multipart
import x0.h0.POST
import x0.h0.Part
import x0.h0.PartMap
import x0.h0.Url

interface BufferingApi {

    /**
     * The caller passes the full URL, so one method serves every endpoint.
     */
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
