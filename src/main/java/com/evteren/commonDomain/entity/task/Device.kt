/*
 * Holds one device's inventory record, tied to a task by taskId, with text fields and nullable
 * purchase, manufacture and warranty timestamps.
 */
package com.evteren.commonDomain.entity.task

import java.time.ZonedDateTime
import java.util.UUID

data class Device(
    val taskId: UUID,
    val manufacturer: String,
    val model: String,
    val assetTag: String,
    val serial: String,
    val note: String,
    val category: String,
    val subCategory: String,
    val mac: String,
    val os: String,
    val hostname: String,
    val bundleTag: String,
    val supplier: String,
    val barcode: String,
    val type: String,
    val purchased: ZonedDateTime?,
    val manufactured: ZonedDateTime?,
    val warrantyType: String,
    val warrantyStart: ZonedDateTime?,
    val warrantyEnd: ZonedDateTime?,
    val warrantyEndExt: ZonedDateTime?
) {
    /**
     * Uses only manufacturer and model, separated by a newline, so no other field appears in the
     * text form; for example "M" and "X1" give "M\nX1".
     */
    override fun toString(): String {
        return "$manufacturer\n$model"
    }
}
