/*
 * Holds a postal address where every text part may be null, but a LatLng location must always be
 * given; id defaults to 0L.
 */
package com.evteren.commonDomain.entity.task

import com.evteren.commonDomain.entity.LatLng

data class Address(
    val id: Long = 0L,
    val street: String? = null,
    val number: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val state: String? = null,
    val countryCode: String? = null,
    val location: LatLng, // Coordinate
    val note: String? = null
)
