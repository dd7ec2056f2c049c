/*
 * Pairs a device id with an optional enumeration and display text.
 */
package com.evteren.db.entity.task

data class DeviceSubCategoryConstantEntity (

    val deviceId: Long,

    val enumeration: String?,

    val displayText: String?


)
