@file:JvmName("DeviceSubCategoryConstantEntityKt")

package com.evteren.db.entity.task

import app.common.model.DeviceSubCategoryConstantDb
import com.evteren.commonDomain.entity.task.DeviceSubCategoryConstant

/**
 * Arguments are positional, so swapping enumeration and displayText in either constructor would
 * still compile but mix them up.
 */
fun DeviceSubCategoryConstantEntity.toDomain() =
    DeviceSubCategoryConstant(deviceId, enumeration, displayText)

// Always fails: this conversion is not supported.
fun DeviceSubCategoryConstantDb.toEntity(deviceId: Long): DeviceSubCategoryConstantEntity =
    throw NullPointerException()

fun DeviceSubCategoryConstant.toEntity() =
    DeviceSubCategoryConstantEntity(deviceId, enumeration, displayText)
