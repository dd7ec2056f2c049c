/*
 * Serializable ticket property with a stored path; deepCopy returns an equal copy.
 */
package com.evteren.reporting.editor.entity

import kotlinx.serialization.Serializable

@Serializable
data class TicketEvaluatedProperty(override val path: String) : TicketProperty() {
    override fun deepCopy(): TicketProperty = copy()
}
