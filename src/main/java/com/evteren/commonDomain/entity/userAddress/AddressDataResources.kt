/*
 * Bundles an identifier with one postal address and one contact record.
 */
package com.evteren.commonDomain.entity.userAddress

data class AddressDataResources(
    val id: Long,
    val address: AddressUser,
    val contact: ContactUser
)
