/*
 * Maps addresses between the database row, this storage entity and the domain Address, copying
 * each text field unchanged.
 */
@file:JvmName("AddressEntityKt")

package com.evteren.db.entity.task

import app.address.AddressDB
import com.evteren.commonDomain.entity.task.Address

/**
 * A null latitude or longitude becomes 0.0, so a missing coordinate cannot be told apart from a
 * real zero, and the entity always has a location.
 */
internal fun AddressDB.toEntity(): AddressEntity =
    AddressEntity(
        id = addressId,
        street = street,
        number = number,
        city = city,
        zip = zip,
        state = state,
        countryCode = countryCode,
        location = LatLngEntity(lat ?: 0.0, lng ?: 0.0),
        note = note,
    )

/**
 * The nested location goes through its own mapper, and every other field is copied as is.
 */
internal fun AddressEntity.toDomain(): Address =
    Address(
        id = id,
        street = street,
        number = number,
        city = city,
        zip = zip,
        state = state,
        countryCode = countryCode,
        location = location.toDomain(),
        note = note,
    )

internal fun Address.toEntity(): AddressEntity =
    AddressEntity(
        id = id,
        street = street,
        number = number,
        city = city,
        zip = zip,
        state = state,
        countryCode = countryCode,
        location = location.toEntity(),
        note = note,
    )
