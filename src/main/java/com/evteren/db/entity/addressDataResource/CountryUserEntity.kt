/*
 * Holds a country's code and name as two non-null strings.
 */
package com.evteren.db.entity.addressDataResource

data class CountryUserEntity(
	val code: String,
	val name: String
)
