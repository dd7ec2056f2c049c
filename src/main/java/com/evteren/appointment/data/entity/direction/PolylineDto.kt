/*
 * Holds one required string read from the "points" key.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolylineDto(
    @Json(name = "points")
    val points: String
)
