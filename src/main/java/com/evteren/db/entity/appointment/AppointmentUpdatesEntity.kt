/*
 * Pairs the removed appointment IDs with the created and updated appointment entities from one
 * update.
 */
package com.evteren.db.entity.appointment

import java.util.UUID

data class AppointmentUpdatesEntity(
	val removed: List<UUID>,
	val created: List<AppointmentEntity>,
	val updated: List<AppointmentEntity>
)
