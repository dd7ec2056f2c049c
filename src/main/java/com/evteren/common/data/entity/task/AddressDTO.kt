/*
 * Models a postal address whose id and text fields fall back to defaults when absent, while
 * location must always be supplied.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDTO(
    val id: Long = 0,
    val street: String? = null,
    val number: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val state: String? = null,
    val countryCode: String? = null,
    val location: LatLngDTO,
    val note: String? = null
)
