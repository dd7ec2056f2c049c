/*
 * Contact channels tied to one appointment by UUID; each may be null.
 */
package com.evteren.db.entity.task

import java.util.UUID

data class ContactEntity (
    val appointmentId: UUID,
    val phone: String?,
    val mobile: String?,
    val mail: String?
)
