/*
 * Copies email and phone between the domain and entity contact types, in both directions, with no
 * change or check.
 */
package com.evteren.db.entity.addressDataResource

import com.evteren.commonDomain.entity.userAddress.ContactUser

fun ContactUserEntity.toDomain(): ContactUser {
	return ContactUser(
		email = this.email,
		phone = this.phone
	)
}
fun ContactUser.toEntity(): ContactUserEntity {
	return ContactUserEntity(
		email = this.email,
		phone = this.phone
	)
}
