/*
 * Holds a contact's email and phone, both required non-null strings.
 */
package com.evteren.db.entity.addressDataResource

data class ContactUserEntity(
	val email: String,
	val phone: String
)
