/*
 * Holds the customer of one appointment, with an optional contact person and contact details,
 * comments and a rating.
 */
package com.evteren.commonDomain.entity.task

import java.util.UUID

data class Customer(
    val appointmentId: UUID,
    val companyName: String,
    val contactPerson: String?,
    val contact: Contact?,
    val additionalComments: String,
    val clientRating: Int
)
