package com.evteren.commonRemote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO wrapping an API response
 */
@JsonClass(generateAdapter = true)
data class FsaResponse<T>(
    @Json(name = "data")
    val data: T,
    @Json(name = "error")
    val error: Boolean?,
    @Json(name = "message")
    val message: String,
    @Json(name = "correlationId")
    val correlationId: String?,
    @Json(name = "code")
    val code: String?
)
