/*
 * Holds an email address and a phone number, both non-null strings.
 */
package com.evteren.commonDomain.entity.userAddress

data class ContactUser(
    val email: String,
    val phone: String
)
