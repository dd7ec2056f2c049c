/*
 * Describes one leg of a route: distance, duration, start and end addresses and coordinates,
 * steps, and two string lists. Every property is non-null, so each JSON key is required. With
 * generateAdapter = true, Moshi loads LegDtoJsonAdapter by its name.
 */
package com.evteren.appointment.data.entity.direction

import com.evteren.common.data.entity.task.LatLngDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegDto(
    @Json(name = "distance")
    val distance: DistanceDto,
    @Json(name = "duration")
    val duration: DurationDto,
    @Json(name = "end_address")
    val endAddress: String,
    @Json(name = "end_location")
    val endLocation: LatLngDTO,
    @Json(name = "start_address")
    val startAddress: String,
    @Json(name = "start_location")
    val startLocation: LatLngDTO,
    @Json(name = "steps")
    val steps: List<StepDto>,
    @Json(name = "traffic_speed_entry")
    val trafficSpeedEntry: List<String>,
    @Json(name = "via_waypoint")
    val viaWaypoint: List<String>
)
