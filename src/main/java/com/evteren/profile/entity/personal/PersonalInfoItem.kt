/*
 * Holds one person's identity, contact details and location of operation as immutable values.
 */
package com.evteren.profile.entity.personal

data class PersonalInfoItem(
    val id: Long,
    val name: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val locationOfOperation: String
)
