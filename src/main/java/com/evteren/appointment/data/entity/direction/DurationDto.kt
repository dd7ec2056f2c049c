/*
 * Holds a duration as a text string plus an integer value, both required.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DurationDto(
    @Json(name = "text") val text: String,
    @Json(name = "value") val value: Int
)
