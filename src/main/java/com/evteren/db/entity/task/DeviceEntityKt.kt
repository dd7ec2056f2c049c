/*
 * Converts device records between DeviceDb, DeviceEntity and the domain Device, copying fields by
 * name. Data read as DeviceDb becomes a DeviceEntity and then a Device, and a Device can be turned
 * back into a DeviceEntity. The JvmName annotation sets the JVM class name under which these
 * top-level functions are reached from Java.
 */
@file:JvmName("DeviceEntityKt")

package com.evteren.db.entity.task

import app.common.empty
import app.address.DeviceDb
import com.evteren.commonDomain.entity.task.Device

/**
 * Copies all twenty-one fields one to one with no defaults or checks, so empty text and null
 * timestamps pass through as they are.
 */
fun DeviceEntity.toDomain() = Device(
    taskId = taskId,
    manufacturer = manufacturer,
    model = model,
    assetTag = assetTag,
    serial = serial,
    note = note,
    category = category,
    subCategory = subCategory,
    mac = mac,
    os = os,
    hostname = hostname,
    bundleTag = bundleTag,
    supplier = supplier,
    barcode = barcode,
    type = type,
    purchased = purchased,
    manufactured = manufactured,
    warrantyType = warrantyType,
    warrantyStart = warrantyStart,
    warrantyEnd = warrantyEnd,
    warrantyEndExt = warrantyEndExt
)

/**
 * Each nullable text field falls back to String.empty(), so a missing model yields that value
 * instead of null; taskId and the five timestamps are copied directly, so absent dates stay null.
 */
fun DeviceDb.toEntity(): DeviceEntity = DeviceEntity(
    taskId = this.taskId,
    manufacturer = this.manufacturer ?: String.empty(),
    model = this.model ?: String.empty(),
    assetTag = this.assetTag ?: String.empty(),
    serial = this.serial ?: String.empty(),
    note = this.note ?: String.empty(),
    category = this.category ?: String.empty(),
    subCategory = this.subCategory ?: String.empty(),
    mac = this.mac ?: String.empty(),
    os = this.os ?: String.empty(),
    hostname = this.hostname ?: String.empty(),
    bundleTag = this.bundleTag ?: String.empty(),
    supplier = this.supplier ?: String.empty(),
    barcode = this.barcode ?: String.empty(),
    type = this.type ?: String.empty(),
    purchased = this.purchased,
    manufactured = this.manufactured,
    warrantyType = this.warrantyType ?: String.empty(),
    warrantyStart = this.warrantyStart,
    warrantyEnd = this.warrantyEnd,
    warrantyEndExt = this.warrantyEndExt
)

fun Device.toEntity(): DeviceEntity = DeviceEntity(
    taskId = this.taskId,
    manufacturer = this.manufacturer,
    model = this.model,
    assetTag = this.assetTag,
    serial = this.serial,
    note = this.note,
    category = this.category,
    subCategory = this.subCategory,
    mac = this.mac,
    os = this.os,
    hostname = this.hostname,
    bundleTag = this.bundleTag,
    supplier = this.supplier,
    barcode = this.barcode,
    type = this.type,
    purchased = this.purchased,
    manufactured = this.manufactured,
    warrantyType = this.warrantyType,
    warrantyStart = this.warrantyStart,
    warrantyEnd = this.warrantyEnd,
    warrantyEndExt = this.warrantyEndExt
)
