@file:JvmName("DeviceCategoryConstantEntityKt")

package com.evteren.db.entity.task

import app.core.address.DeviceCategoryConstantDb
import com.evteren.commonDomain.entity.task.DeviceCategoryConstant

/**
 * Copies all three fields unchanged, nulls included.
 */
fun DeviceCategoryConstantEntity.toDomain(): DeviceCategoryConstant =
    DeviceCategoryConstant(
        deviceId = deviceId,
        enumeration = enumeration,
        displayText = displayText
    )

fun DeviceCategoryConstantDb.toEntity(deviceId: Long): DeviceCategoryConstantEntity =
    throw NullPointerException()

/**
 * Arguments are positional and must keep the constructor's declaration order.
 */
fun DeviceCategoryConstant.toEntity(): DeviceCategoryConstantEntity =
    DeviceCategoryConstantEntity(deviceId, enumeration, displayText)
