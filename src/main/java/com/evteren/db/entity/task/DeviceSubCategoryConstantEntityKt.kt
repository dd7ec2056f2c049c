/*
 * Maps subcategory constants between entity and domain forms, passing null enumeration and display
 * text through unchanged.
 */
@file:JvmName("DeviceSubCategoryConstantEntityKt")

package com.evteren.db.entity.task

import com.evteren.commonDomain.entity.task.DeviceSubCategoryConstant

fun DeviceSubCategoryConstantEntity.toDomain() =
    DeviceSubCategoryConstant(deviceId, enumeration, displayText)

/**
 * Arguments are positional here, so both constructors must keep the order deviceId, enumeration,
 * displayText.
 */
fun DeviceSubCategoryConstant.toEntity() =
    DeviceSubCategoryConstantEntity(deviceId, enumeration, displayText)
