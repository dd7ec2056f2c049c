/*
 * Pairs an appointment's id with the time it was last modified.
 */
package com.evteren.db.entity.appointment

import java.time.ZonedDateTime
import java.util.UUID

data class AppointmentIdentificationEntity(
    val id: UUID,
    val lastModifiedAt: ZonedDateTime,
)
