/*
 * Pairs a task's UUID with its numeric ticket id as one value.
 */
package com.evteren.commonDomain.entity.task

import java.util.UUID

data class TaskIds(
    val taskId: UUID,
    val ticketId: Long
)
