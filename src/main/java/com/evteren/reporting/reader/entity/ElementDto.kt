/*
 * Serializable report element carrying its position, nesting depth, type, required flag and input
 * and output properties, and implementing Marker.
 */
package com.evteren.reporting.reader.entity

import app.contract.Marker
import app.report.serial.ElementTypeSerializer
import com.evteren.reporting.editor.entity.ElementType
import kotlinx.serialization.Serializable

@Serializable
data class ElementDto(
    val id: String,
    val position: Int,
    @Serializable(with = ElementTypeSerializer::class)
    val type: ElementType,
    val required: Boolean? = null,
    val inputs: List<TicketPropertyDto>,
    val outputs: List<TicketPropertyDto>,
    val depth: Int,
) : Marker
