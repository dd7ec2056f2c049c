/*
 * Sealed, serializable root for ticket properties, each with a path and deepCopy.
 */
package com.evteren.reporting.editor.entity

import kotlinx.serialization.Serializable

@Serializable
sealed class TicketProperty {
    abstract val path: String
    abstract fun deepCopy(): TicketProperty
}
