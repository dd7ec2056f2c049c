/*
 * Holds one device record linked to a task by taskId; every text field is non-null, and only the
 * purchase, manufacture and warranty timestamps may be null.
 */
package com.evteren.db.entity.task

import java.time.ZonedDateTime
import java.util.UUID

/**
 * The DeviceEntityKt mappers build this from DeviceDb with empty-string defaults and copy it to
 * and from Device.
 */
data class DeviceEntity(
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
)
