/*
 * Holds a postal address with a nested country; only the number may be null.
 */
package com.evteren.db.entity.addressDataResource

data class AddressUserEntity(
	val city: String,
	val country: CountryUserEntity,
	val number: String?,
	val street: String,
	val zip: String
)
