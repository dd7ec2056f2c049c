/*
 * Immutable record of a created task, with a check comparing its creator to a given name.
 */
package com.evteren.commonDomain.entity.task

import java.time.ZonedDateTime

data class TaskInfo(
    val createdAt: ZonedDateTime,
    val displayText: String,
    val createdBy: String,
    val enumeration: String,
    val id: Long = -1,
    val message: String,
) {
    /**
     * Exact string equality, so case or whitespace differences mean not mine.
     */
    fun isCreatedByMe(me: String) = createdBy == me
}
