/*
 * Converts parts between this entity, the domain Part, the PartDb row and the joined FullPartView.
 * A view row becomes an entity and then a domain Part; a domain Part becomes an entity and then a
 * PartDb. The JvmName fixes the class name Java callers see for these top-level functions.
 */
@file:JvmName("PartEntityKt")

package com.evteren.db.entity.parts

import app.address.FullPartView
import app.address.PartDb
import app.common.empty
import com.evteren.commonDomain.entity.parts.Part

/**
 * Arguments are positional, so their order must match PartDb's parameter order. The shipping is
 * kept only as its id, and ticketUUID is not passed.
 */
fun PartEntity.toDb(): PartDb = PartDb(
    id,
    condition,
    currentShipping.id,
    description,
    manufacturer,
    name,
    partNumber,
    quantity,
    serial,
    status,
    ticket,
    usage,
    cni,
    partStatus
)

/**
 * Null text fields become empty strings and a null cni becomes -1, so the domain side gets no
 * nulls in these fields; ticketUUID is passed as is.
 */
fun PartEntity.toDomain(): Part = Part(
    id =                id,
    condition =         condition ?: String.empty,
    currentShipping =   currentShipping.toDomain(),
    description =       description,
    manufacturer =      manufacturer ?: String.empty,
    name =              name,
    partNumber =        partNumber,
    quantity =          quantity,
    serial =            serial ?: String.empty,
    status =            status,
    ticket =            ticket,
    ticketUUID =        ticketUUID,
    usage =             usage ?: String.empty,
    cni =               cni ?: -1,
    partStatus =        partStatus ?: String.empty
)

fun Part.toEntity(): PartEntity = PartEntity(
    id =                id,
    condition =         condition,
    currentShipping =   currentShipping.toEntity(),
    description =       description,
    manufacturer =      manufacturer,
    name =              name,
    partNumber =        partNumber,
    quantity =          quantity,
    serial =            serial,
    status =            status,
    ticket =            ticket,
    ticketUUID =        ticketUUID,
    usage =             usage,
    cni =               cni,
    partStatus =        partStatus
)

/**
 * The view's flat columns make up the shipping. The view's id becomes the shipping id, partId
 * becomes the part id, ticketId the ticket number and taskId the ticketUUID; a null country
 * becomes empty.
 */
fun FullPartView.toEntity(): PartEntity {
    return PartEntity(
        id = partId,
        condition = condition,
        currentShipping = CurrentShippingEntity(
            city = city,
            comment = comment,
            country = country ?: String.empty,
            deliveryServiceUrl = deliveryServiceUrl,
            deliveryType = deliveryType,
            estimatedDate = estimatedDate,
            id = id,
            notReceivedBy = notReceivedBy,
            notReceivedDate = notReceivedDate,
            notReceivedReason = notReceivedReason,
            receivedBy = receivedBy,
            receivedDate = receivedDate,
            returnedBy = returnedBy,
            returnedDate = returnedDate,
            shipped = shipped,
            state = state,
            street = street,
            streetNumber = streetNumber,
            trackingCode = trackingCode,
            zip = zip
        ),
        description = description,
        manufacturer = manufacturer,
        name = name,
        partNumber = partNumber,
        quantity = quantity,
        serial = serial,
        status = status,
        ticket = ticketId,
        ticketUUID = taskId,
        usage = usage,
        cni = cni,
        partStatus = partStatus
    )
}

/**
 * Keeps list order, and an empty list gives an empty list.
 */
fun List<PartEntity>.toDomains(): List<Part> {
    return map { entity ->
        entity.toDomain()
    }
}

fun List<Part>.toEntities(): List<PartEntity> {
    return map { part ->
        part.toEntity()
    }
}
