@file:JvmName("AppointmentEntityKt")

package com.evteren.db.entity.appointment

import app.address.AppointmentDb
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.commonDomain.entity.task.AppointmentStatusUpdate
import com.evteren.commonDomain.entity.task.Task
import com.evteren.db.entity.task.AddressEntity
import com.evteren.db.entity.task.CustomerEntity
import com.evteren.db.entity.task.TaskEntity
import com.evteren.db.entity.task.toDomain
import com.evteren.db.entity.task.toEntity

/**
 * Nested lists are converted element by element in their original order, so an empty list becomes
 * an empty list.
 */
fun AppointmentEntity.toDomain() = Appointment(
    id = id,
    preferredFrom = preferredFrom,
    preferredTo = preferredTo,
    lastModifiedAt = lastModifiedAt,
    zoneId = zoneId,
    tasks = tasks.map(TaskEntity::toDomain),
    customer = customer?.toDomain(),
    confirmed = confirmed,
    driveDuration = driveDuration,
    address = address.toDomain(),
    removed = removed,
    state = state,
    statusUpdates = statusUpdates.map(AppointmentStatusUpdateEntity::toDomain),
)

/**
 * The result has the same size and order as the input.
 */
fun List<AppointmentEntity>.toDomains() =
    map(AppointmentEntity::toDomain)

/**
 * If the caller leaves out state and statusUpdates, the entity gets state New and no status
 * history. The row's appointmentId becomes the entity id.
 */
fun AppointmentDb.toEntity(
    tasks: List<TaskEntity>,
    customer: CustomerEntity?,
    address: AddressEntity,
    statusUpdates: List<AppointmentStatusUpdateEntity> = emptyList(),
    state: AppointmentState = AppointmentState.New,
    driveDuration: Long,
) = AppointmentEntity(
    id = appointmentId,
    preferredFrom = preferredFrom,
    preferredTo = preferredTo,
    driveDuration = driveDuration,
    lastModifiedAt = lastModifiedAt,
    zoneId = zoneId,
    tasks = tasks,
    customer = customer,
    address = address,
    statusUpdates = statusUpdates,
    expectedDriveDuration = expectedDriveDuration,
    confirmed = confirmed,
    removed = removed,
    state = state,
)

fun Appointment.toEntity() = AppointmentEntity(
    id = id,
    preferredFrom = preferredFrom,
    preferredTo = preferredTo,
    lastModifiedAt = lastModifiedAt,
    zoneId = zoneId,
    tasks = tasks.map(Task::toEntity),
    customer = customer?.toEntity(),
    confirmed = confirmed,
    driveDuration = driveDuration,
    address = address.toEntity(),
    statusUpdates = statusUpdates.map(AppointmentStatusUpdate::toEntity),
    expectedDriveDuration = expectedDriveDuration,
    removed = removed,
    state = state,
)
