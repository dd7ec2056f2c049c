/*
 * Pairs a device id with a nullable category enumeration and display text.
 */
package com.evteren.commonDomain.entity.task

data class DeviceCategoryConstant(
    val deviceId: Long,
    val enumeration: String?,
    val displayText: String?
) {
}
