/*
 * Holds one step: its distance, duration, start and end locations, HTML instructions, polyline and
 * travel mode, each mapped from a snake_case JSON key. maneuver is the only nullable property;
 * both locations use the shared LatLngDTO type.
 */
package com.evteren.appointment.data.entity.direction

import com.evteren.common.data.entity.task.LatLngDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepDto(
        @Json(name = "distance")
        val distance: DistanceDto,
        @Json(name = "duration")
        val duration: DurationDto,
        @Json(name = "end_location")
        val endLocation: LatLngDTO,
        @Json(name = "html_instructions")
        val htmlInstructions: String,
        @Json(name = "maneuver")
        val maneuver: String?,
        @Json(name = "polyline")
        val polyline: PolylineDto,
        @Json(name = "start_location")
        val startLocation: LatLngDTO,
        @Json(name = "travel_mode")
        val travelMode: String
)
