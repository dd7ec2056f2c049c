/*
 * Maps item records between the stored ItemEntity, the domain Item and the ItemRow row type.
 * Entity and Item copy their fields one to one by position, while the ItemRow conversion fills
 * missing values with defaults.
 */
@file:JvmName("ItemEntityKt")

package com.evteren.db.entity.task

import app.address.ItemRow
import com.evteren.commonDomain.entity.task.Item
import java.time.ZonedDateTime

fun ItemEntity.toDomain(): Item {
    return Item(
        id,
        pickUpDate,
        differentPartReturned,
        disabled,
        erhalten,
        lastUpdated,
        partUsageType,
        posIdent,
        landeTraCondition,
        landeTraDescription,
        usedPartStatus
    )
}

fun Item.toEntity(): ItemEntity {
    return ItemEntity(
        id,
        pickUpDate,
        differentPartReturned,
        disabled,
        erhalten,
        lastUpdated,
        partUsageType,
        posIdent,
        landeTraCondition,
        landeTraDescription,
        usedPartStatus
    )
}

/**
 * Nulls become defaults: missing dates become the current time, missing text becomes "" and
 * missing counts become 0. Disabled is true only for 1L, so 2L or null both give false.
 */
fun ItemRow.toEntity(): ItemEntity {
    return ItemEntity(
        id = this.itemId,
        pickUpDate = this.pickUpDate?:ZonedDateTime.now(),
        differentPartReturned = this.differentPartReturned?.toInt(),
        disabled = this.disabled == 1L,
        erhalten = this.received?.toInt()?:0,
        lastUpdated = this.lastUpdated?:ZonedDateTime.now(),
        partUsageType = this.partUsageType?:"",
        posIdent = this.posIdent?: 0,
        landeTraCondition = this.landeTraCondition?:"",
        landeTraDescription = this.landeTraDescription?:"",
        usedPartStatus = this.usedPartStatus?:""
    )
}
