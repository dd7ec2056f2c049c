/*
 * Holds a postal address, where only the house number may be null.
 */
package com.evteren.commonDomain.entity.userAddress

data class AddressUser(
    val city: String,
    val country: CountryUser,
    val number: String?,
    val street: String,
    val zip: String
)
