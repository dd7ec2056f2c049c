/*
 * Holds one stored item record with pickup and update times, usage type, position identifier and
 * optional condition texts.
 */
package com.evteren.db.entity.task

import java.time.ZonedDateTime

data class ItemEntity(
    val id: Long,
    val pickUpDate: ZonedDateTime?,
    val differentPartReturned: Int?,
    val disabled: Boolean,
    val erhalten: Int,
    val lastUpdated: ZonedDateTime,
    val partUsageType: String,
    val posIdent: Long,
    val landeTraCondition: String?,
    val landeTraDescription: String?,
    val usedPartStatus: String?
)
