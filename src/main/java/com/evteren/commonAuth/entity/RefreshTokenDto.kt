/*
 * Holds one required string carried under the JSON key iss.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenDto(
    @Json(name = "iss") val refreshUrl: String
)
