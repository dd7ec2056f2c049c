/*
 * Groups an id with one nested address value and one contact value.
 */
package com.evteren.db.entity.addressDataResource

data class AddressDataResourceEntity(
    val id: Long,
    val address: AddressUserEntity,
    val contact: ContactUserEntity,
)
