/*
 * One timestamped history entry of a task, with a title and content text.
 */
package com.evteren.commonDomain.entity.task

import java.time.ZonedDateTime

data class TaskHistory(
    val id: Long,
    val createdAt: ZonedDateTime,
    val title: String,
    val content: String
)
