package com.evteren.commonDomain.error

import retrofit2.Response

/**
 * An exception that should be thrown when some FSA API call fails.
 */
data class FsaApiException(
    val code: Int,
    val url: String,
    override val message: String?,
    override val originalException: Throwable? = null
) : FsaException() {
    /**
     * Builds from a Retrofit response. The message is the error body text, or null when there is
     * none. Reading it consumes the body.
     */
    constructor(response: Response<*>) : this(
        response.raw().code,
        response.raw().request.url.toString(),
        response.errorBody()?.string()
    )

    override fun toString(): String {
        return "CODE: $code \nURL: $url \nMESSAGE: $message"
    }
}
