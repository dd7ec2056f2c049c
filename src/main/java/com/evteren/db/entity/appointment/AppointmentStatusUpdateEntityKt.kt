/*
 * Converts status updates among the entity, the domain AppointmentStatusUpdate and the
 * AppointmentStateEventDb row. The timestamp and both states are copied unchanged.
 */
@file:JvmName("AppointmentStatusUpdateEntityKt")

package com.evteren.db.entity.appointment

import app.address.AppointmentStateEventDb
import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.entity.task.AppointmentStatusUpdate

fun AppointmentStatusUpdateEntity.toDomain() = AppointmentStatusUpdate(
    timestamp = timestamp,
    fromState = fromState,
    toState = toState,
    location = location,
)

fun AppointmentStatusUpdate.toEntity() = AppointmentStatusUpdateEntity(
    timestamp = timestamp,
    fromState = fromState,
    toState = toState,
    location = location,
)

/**
 * The row holds latitude and longitude as separate values, so this step builds them into one
 * LatLng.
 */
fun AppointmentStateEventDb.toEntity() = AppointmentStatusUpdateEntity(
    timestamp = timestamp,
    fromState = fromState,
    toState = toState,
    location = LatLng(
        lat = latitude,
        lng = longitude,
    ),
)
