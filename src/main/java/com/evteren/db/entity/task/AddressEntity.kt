/*
 * Storage-side address: every text field is optional and id defaults to 0, but a location is
 * required.
 */
package com.evteren.db.entity.task

data class AddressEntity(
    val id: Long = 0,
    val street: String? = null,
    val number: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val state: String? = null,
    val countryCode: String? = null,
    val location: LatLngEntity,
    val note: String? = null,
)
