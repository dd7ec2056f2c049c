/*
 * Copies coordinates between the stored LatLngEntity and the domain LatLng without changing them.
 */
@file:JvmName("LatLngEntityKt")

package com.evteren.db.entity.task

import com.evteren.commonDomain.entity.LatLng

fun LatLngEntity.toDomain(): LatLng {
    return LatLng(lat, lng)
}

fun LatLng.toEntity(): LatLngEntity {
    return LatLngEntity(
        lat = lat,
        lng = lng
    )
}
