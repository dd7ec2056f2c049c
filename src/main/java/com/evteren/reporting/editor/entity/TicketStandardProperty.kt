/*
 * Serializable property holding only a path; deepCopy returns a data-class copy.
 */
package com.evteren.reporting.editor.entity

import kotlinx.serialization.Serializable

@Serializable
data class TicketStandardProperty(
    override val path: String
) : TicketProperty() {
    override fun deepCopy() = copy()
}
