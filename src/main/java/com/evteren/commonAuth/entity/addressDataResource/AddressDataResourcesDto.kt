/*
 * Holds one address record read from JSON: a numeric id plus nested address, contact, name and geo
 * objects, all of them required.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDataResourcesDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "address")
    val address: AddressDto,
    @Json(name = "contact")
    val contact: ContactDto,
    @Json(name = "name")
    val name: NameDto,
    @Json(name = "geo")
    val geo: GeoDto,
)
