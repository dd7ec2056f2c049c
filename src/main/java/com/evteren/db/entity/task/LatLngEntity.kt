/*
 * Holds a latitude and longitude pair as stored values.
 */
package com.evteren.db.entity.task

data class LatLngEntity(
    val lat: Double,
    val lng: Double
)
