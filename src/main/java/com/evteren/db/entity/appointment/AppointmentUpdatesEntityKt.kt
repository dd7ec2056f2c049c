/*
 * Converts an appointment update between its domain and entity forms, in both directions.
 */
package com.evteren.db.entity.appointment

import com.evteren.commonDomain.entity.task.AppointmentsUpdate

/**
 * The removed IDs pass through unchanged, and each created and updated appointment is converted
 * one by one, keeping its list order.
 */
fun AppointmentUpdatesEntity.toDomain(): AppointmentsUpdate {
	return AppointmentsUpdate(
		removed,
		created.map { it.toDomain() },
		updated.map { it.toDomain() },
	)
}

fun AppointmentsUpdate.toEntity(): AppointmentUpdatesEntity {
	return AppointmentUpdatesEntity(
		removed,
		created.map { it.toEntity() },
		updated.map { it.toEntity() }
	)
}
