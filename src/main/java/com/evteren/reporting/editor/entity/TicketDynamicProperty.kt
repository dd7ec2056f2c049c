/*
 * Serializable ticket property whose path fills a template with a mutable index.
 */
package com.evteren.reporting.editor.entity

import kotlinx.serialization.Serializable

@Serializable
data class TicketDynamicProperty(val pathWithIndexPlaceHolder: String, var index: Int = -100) : TicketProperty() {

    /**
     * Replaces every "N", e.g. "row.N" with index 2 gives "row.2".
     */
    override val path: String
        get() = pathWithIndexPlaceHolder.replace("N", "$index")

    override fun deepCopy(): TicketDynamicProperty = copy()
}
