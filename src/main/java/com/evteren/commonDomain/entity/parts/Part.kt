/*
 * Holds one part's data as an immutable value; every field except id and ticketUUID has a default,
 * so a Part can be built from those two alone.
 */
package com.evteren.commonDomain.entity.parts

import com.evteren.commonDomain.entity.task.PartState
import java.util.UUID

/**
 * A Part built without currentShipping gets its own CurrentShipping with a fresh random UUID.
 */
data class Part(
    val id: UUID,
    val condition: String = "",
    val currentShipping: CurrentShipping = CurrentShipping(
        id = UUID.randomUUID()
    ),
    val description: String = "",
    val manufacturer: String = "",
    val name: String = "",
    val partNumber: String = "",
    val quantity: Long = 0,
    val serial: String = "",
    val status: PartState = PartState.Unconfirmed,
    val ticket: Long = 0,
    val ticketUUID: UUID?,
    val usage: String = "",
    val cni: Long = 0,
    val partStatus: String = ""
)
