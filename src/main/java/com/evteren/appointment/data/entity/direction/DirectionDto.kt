/*
 * Top-level object holding geocoded waypoints, routes and a status string, all required and
 * non-null.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectionDto(
    @Json(name = "geocoded_waypoints") val geocodedWaypoints: List<GeocodedWaypointDto>,
    @Json(name = "routes") val routes: List<RouteDto>,
    @Json(name = "status") val status: String
)
