/*
 * Moshi-mapped error body whose two string fields default to empty when missing from the JSON.
 */
package com.evteren.commonRemote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
    @Json(name = "error_code")
    val errorCode: String = "",
    @Json(name = "message")
    val message: String = ""
)
