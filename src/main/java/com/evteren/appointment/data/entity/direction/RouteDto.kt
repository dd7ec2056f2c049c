/*
 * Holds one route object, where each @Json name maps a JSON key such as overview_polyline to its
 * property. Every property is non-null, so RouteDtoJsonAdapter requires all seven keys.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteDto(
        @Json(name = "bounds")
        val bounds: BoundsDto,
        @Json(name = "copyrights")
        val copyrights: String,
        @Json(name = "legs")
        val legs: List<LegDto>,
        @Json(name = "overview_polyline")
        val overviewPolyline: PolylineDto,
        @Json(name = "summary")
        val summary: String,
        @Json(name = "warnings")
        val warnings: List<String>,
        @Json(name = "waypoint_order")
        val waypointOrder: List<String>
)
