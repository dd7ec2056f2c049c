/*
 * Holds the phone, mobile and mail contact details tied to one appointment.
 */
package com.evteren.commonDomain.entity.task

import java.util.UUID

data class Contact(
    val appointmentId: UUID,
    val phone: String,
    val mobile: String,
    val mail: String
)
