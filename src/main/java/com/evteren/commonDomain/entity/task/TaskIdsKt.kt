/*
 * Extension reducing a Task to its id and ticketId; Java callers reach it through class TaskIdsKt.
 */
@file:JvmName("TaskIdsKt")

package com.evteren.commonDomain.entity.task

fun Task.toTaskIds(): TaskIds = TaskIds(id, ticketId)
