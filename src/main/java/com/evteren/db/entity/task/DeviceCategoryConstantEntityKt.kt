/*
 * Converts device category constants between the storage entity and the domain
 * DeviceCategoryConstant. The device id, enumeration and display text are copied unchanged in both
 * directions.
 */
@file:JvmName("DeviceCategoryConstantEntityKt")

package com.evteren.db.entity.task

import com.evteren.commonDomain.entity.task.DeviceCategoryConstant

fun DeviceCategoryConstantEntity.toDomain(): DeviceCategoryConstant =
    DeviceCategoryConstant(
        deviceId = deviceId,
        enumeration = enumeration,
        displayText = displayText
    )

fun DeviceCategoryConstant.toEntity(): DeviceCategoryConstantEntity =
    DeviceCategoryConstantEntity(deviceId, enumeration, displayText)
