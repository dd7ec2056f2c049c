/*
 * Holds a device category constant keyed by device id, with optional text fields.
 */
package com.evteren.db.entity.task

data class DeviceCategoryConstantEntity(
    val deviceId: Long,
    val enumeration: String?,
    val displayText: String?
)
