/*
 * Postal address in JSON; only id is required, and every other field may be absent or null.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDto (
    val city: String?,
    val country: CountryDto?,
    val id: Int,
    val number: String?,
    val street: String?,
    val zip: String?
)
