/*
 * Holds one item's data as an immutable value; the pickup date, differentPartReturned and the
 * three landeTra/usedPartStatus strings may be null.
 */
package com.evteren.commonDomain.entity.task

import java.time.ZonedDateTime

data class Item(
	val id:Long,
	val pickUpDate:ZonedDateTime?,
	val differentPartReturned:Int?,
	val disabled:Boolean,
	val erhalten:Int,
	val lastUpdated:ZonedDateTime,
	val partUsageType:String,
	val posIdent:Long,
	val landeTraCondition:String?,
	val landeTraDescription:String?,
	val usedPartStatus:String?
)
