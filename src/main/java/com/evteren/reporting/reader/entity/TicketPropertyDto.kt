/*
 * Holds a property path with two flags; missing flags decode as false, explicit nulls stay null.
 */
package com.evteren.reporting.reader.entity

import kotlinx.serialization.Serializable

@Serializable
data class TicketPropertyDto(
    val path: String,
    val evaluated: Boolean? = false,
    val dynamic: Boolean? = false,
)
