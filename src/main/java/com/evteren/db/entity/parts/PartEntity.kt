/*
 * Holds one part at the database layer. Every field has a default except id and ticketUUID, so
 * those two must always be given; the conversion functions map it to and from the domain and
 * database forms.
 */
package com.evteren.db.entity.parts

import app.common.empty
import com.evteren.commonDomain.entity.task.PartState
import java.util.UUID

/**
 * Each part built with the default shipping gets a fresh random shipping id, so two such parts
 * compare unequal unless currentShipping is passed in.
 */
data class PartEntity(
    val id: UUID,
    val condition: String? = null,
    val currentShipping: CurrentShippingEntity = CurrentShippingEntity(id = UUID.randomUUID()),
    val description: String = String.empty,
    val manufacturer: String? = null,
    val name: String = String.empty,
    val partNumber: String = String.empty,
    val quantity: Long = 0,
    val serial: String? = null,
    val status: PartState = PartState.Unknown,
    val ticket: Long = 0,
    val ticketUUID: UUID?,
    val usage: String? = null,
    val cni: Long? = -1,
    val partStatus: String? = String.empty
)
