/*
 * Serializable ticket property keeping its given path; deepCopy returns an equal copy.
 */
package com.evteren.reporting.editor.entity

import kotlinx.serialization.Serializable

@Serializable
data class TicketFixedProperty(override val path: String) : TicketProperty() {
    override fun deepCopy(): TicketProperty = copy()
}
