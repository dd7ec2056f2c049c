package com.evteren.appointment.data.entity.direction

import b.k.a.Json
import b.k.a.JsonClass

/**
 * Both text and value must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class DistanceDto(
    @Json(name = "text") val text: String,
    @Json(name = "value") val value: Int
)
