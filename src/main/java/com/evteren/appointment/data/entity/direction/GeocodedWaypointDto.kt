/*
 * Holds one waypoint's geocoder status, place id and type strings, each read from a required
 * snake_case key.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodedWaypointDto(
    @Json(name = "geocoder_status")
    val geocoderStatus: String,
    @Json(name = "place_id")
    val placeId: String,
    @Json(name = "types")
    val types: List<String>
)
