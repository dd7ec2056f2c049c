/*
 * Holds a latitude and longitude pair. Both are required non-null doubles.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatLngDTO(
  val lat: Double,
  val lng: Double
)
