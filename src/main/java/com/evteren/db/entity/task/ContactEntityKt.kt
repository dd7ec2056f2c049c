/*
 * Maps contacts between the domain model, database rows and this entity.
 */
@file:JvmName("ContactEntityKt")

package com.evteren.db.entity.task

import app.address.ContactRow
import app.common.empty
import com.evteren.commonDomain.entity.task.Contact

internal fun Contact.toEntity(): ContactEntity =
    ContactEntity(
        appointmentId = appointmentId,
        phone = phone,
        mobile = mobile,
        mail = mail
    )

/**
 * Null row fields become String.empty(), so entities read from rows never hold null. Entities
 * built from a domain Contact are copied as is.
 */
internal fun ContactRow.toEntity(): ContactEntity =
    ContactEntity(
        appointmentId = appointmentId,
        phone = phone ?: String.empty(),
        mobile = mobile ?: String.empty(),
        mail = mail ?: String.empty()
    )

/**
 * Null fields likewise become String.empty(), so the domain Contact never receives null from this
 * path.
 */
internal fun ContactEntity.toDomain(): Contact =
    Contact(
        appointmentId = appointmentId,
        phone = phone ?: String.empty(),
        mobile = mobile ?: String.empty(),
        mail = mail ?: String.empty()
    )
