/*
 * Maps address and country values field by field between the domain and entity shapes, in both
 * directions. The address mappings call the country mappings for their nested country.
 */
package com.evteren.db.entity.addressDataResource

import com.evteren.commonDomain.entity.userAddress.AddressUser
import com.evteren.commonDomain.entity.userAddress.CountryUser

fun CountryUserEntity.toDomain(): CountryUser {
	return CountryUser(
		code = this.code,
		name = this.name
	)
}
fun CountryUser.toEntity(): CountryUserEntity {
	return CountryUserEntity(
		code = this.code,
		name = this.name
	)
}
/**
 * A null number passes through as null.
 */
fun AddressUserEntity.toDomain(): AddressUser {
	return AddressUser(
		city = this.city,
		country = this.country.toDomain(),
		number = this.number,
		street = this.street,
		zip = this.zip
	)
}
fun AddressUser.toEntity(): AddressUserEntity {
	return AddressUserEntity(
		city = this.city,
		country = this.country.toEntity(),
		number = this.number,
		street = this.street,
		zip = this.zip
	)
}
