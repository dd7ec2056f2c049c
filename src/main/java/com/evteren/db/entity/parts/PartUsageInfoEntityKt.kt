/*
 * Copies part usage info field by field between the PartUsageInfo2 row and the domain
 * PartUsageInfo, in both directions. Id, display text and enumeration pass through unchanged.
 */
@file:JvmName("PartUsageInfoEntityKt")

package com.evteren.db.entity.parts

import app.address.PartUsageInfo2
import com.evteren.commonDomain.entity.parts.PartUsageInfo

fun PartUsageInfo2.toDomain(): PartUsageInfo {
    return PartUsageInfo(
        id = id,
        displayText = displayText,
        enumeration = enumeration
    )
}

fun PartUsageInfo.toDb(): PartUsageInfo2 {
    return PartUsageInfo2(
        id = id,
        displayText = displayText,
        enumeration = enumeration
    )
}
