/*
 * Geographic point with a required id and an optional latitude and longitude in JSON.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoDto (
    val id: Int,
    val latitude: Double?,
    val longitude: Double?
)
