/*
 * Converts address records between three shapes: a flat AddressDataResourceDb row, the nested
 * AddressDataResourceEntity and the domain AddressDataResources. The row converts only toward the
 * entity, through the helpers below, each of which picks out one nested part. Entity and domain
 * convert both ways, and each part is handed to the converters kept beside its own type.
 */
package com.evteren.db.entity.addressDataResource

import app.address.AddressDataResourceDb

import com.evteren.commonDomain.entity.userAddress.AddressDataResources

fun AddressDataResourceDb.toContactUserEntity(): ContactUserEntity {
    return ContactUserEntity(
        email = this.email,
        phone = this.phone
    )
}

/**
 * The row's countryCode and countryName become the nested country's code and name.
 */
fun AddressDataResourceDb.toCountryUserEntity(): CountryUserEntity {
    return CountryUserEntity(
        code = this.countryCode,
        name = this.countryName
    )
}

fun AddressDataResourceDb.toAddressUserEntity(): AddressUserEntity {
    return AddressUserEntity(
        city = this.city,
        country = this.toCountryUserEntity(),
        number = this.number,
        street = this.street,
        zip = this.zip
    )
}

fun AddressDataResources.toEntity(): AddressDataResourceEntity {
    return AddressDataResourceEntity(
        id = this.id,
        address = this.address.toEntity(),
        contact = this.contact.toEntity()
    )
}

/**
 * Reverses the domain toEntity above, copying the id unchanged.
 */
fun AddressDataResourceEntity.toDomain(): AddressDataResources {
    return AddressDataResources(
        id = this.id,
        address = this.address.toDomain(),
        contact = this.contact.toDomain()
    )
}

/**
 * Splits a flat AddressDataResourceDb row into nested address, country and contact parts; the id comes from
 * addressDataResourceId.
 */
fun AddressDataResourceDb.toEntity(): AddressDataResourceEntity {
    return AddressDataResourceEntity(
        id = this.addressDataResourceId,
        address = this.toAddressUserEntity(),
        contact = this.toContactUserEntity()
    )
}
