/*
 * Describes a country's locale settings, keyed by a UUID. The JSON key "timeZone" maps to the
 * timezone property, and variant is the only field allowed to be null.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class CountryConfigurationDto(
    @Json(name = "id") val id: UUID,
    @Json(name = "country") val country: String,
    @Json(name = "language") val language: String,
    @Json(name = "locale") val locale: String,
    @Json(name = "timeZone") val timezone: String,
    @Json(name = "variant") val variant: String?
)
