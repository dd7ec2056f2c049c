/*
 * Holds an appointment's customer record; the contact person and contact may be absent and default
 * to null.
 */
package com.evteren.db.entity.task

import java.util.UUID

data class CustomerEntity(
    val appointmentId: UUID,
    val companyName: String,
    val contactPerson: String? = null,
    val contact: ContactEntity? = null,
    val additionalComments: String,
    val clientRating: Long
)
