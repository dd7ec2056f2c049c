/*
 * Maps appointment customers between the database row, CustomerEntity and the domain Customer. The
 * rating is converted between Long and Int, and the contact goes through its own mappers.
 */
@file:JvmName("CustomerEntityKt")

package com.evteren.db.entity.task

import app.address.AppointmentCustomerDb
import app.common.empty
import com.evteren.commonDomain.entity.task.Customer

fun CustomerEntity.toDomain(): Customer =
    Customer(
        appointmentId = appointmentId,
        companyName = companyName,
        contactPerson = contactPerson,
        additionalComments = additionalComments,
        clientRating = clientRating.toInt(),
        contact = contact?.toDomain()
    )

/**
 * The contact is not read from the row, so callers must pass an already built ContactEntity or
 * null. Missing text fields become String.empty() and a missing rating becomes 0L. For example, a
 * row with a null clientRating reaches the domain with a rating of 0.
 */
fun AppointmentCustomerDb.toEntity(contact: ContactEntity?): CustomerEntity {
    return CustomerEntity(
        appointmentId = this.appointmentId,
        companyName = this.companyName ?: String.empty(),
        contactPerson = this.contactPerson ?: String.empty(),
        additionalComments = this.additionalComments ?: String.empty(),
        clientRating = this.clientRating ?: 0L,
        contact = contact
    )
}

fun Customer.toEntity(): CustomerEntity =
    CustomerEntity(
        appointmentId = appointmentId,
        companyName = companyName,
        contactPerson = contactPerson,
        additionalComments = additionalComments,
        clientRating = clientRating.toLong(),
        contact = contact?.toEntity()
    )
