/*
 * Request body carrying a form id, the current date sent as "current", and string values.
 */
package com.evteren.feature.parts.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartReturnOptionPostDTO(
    val formId: String,
    @Json(name = "current") val currentDate: String,
    val values: Map<String, String> = mapOf(),
)
