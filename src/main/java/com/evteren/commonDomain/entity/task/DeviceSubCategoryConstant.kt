/*
 * Pairs a device id with a nullable sub-category enumeration and display text.
 */
package com.evteren.commonDomain.entity.task

data class DeviceSubCategoryConstant(
    val deviceId: Long,
    val enumeration: String?,
    val displayText: String?
) {
}
