/*
 * Holds the northeast and southwest corner coordinates, with JSON keys equal to the property
 * names.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evteren.common.data.entity.task.LatLngDTO

@JsonClass(generateAdapter = true)
data class BoundsDto(
    @Json(name = "northeast") val northeast: LatLngDTO,
    @Json(name = "southwest") val southwest: LatLngDTO
)
