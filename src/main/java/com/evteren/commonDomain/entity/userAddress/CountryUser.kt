/*
 * Pairs a country code with its display name for use in addresses.
 */
package com.evteren.commonDomain.entity.userAddress

data class CountryUser(
    val code: String,
    val name: String
)
