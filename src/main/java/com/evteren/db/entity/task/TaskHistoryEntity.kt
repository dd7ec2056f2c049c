package com.evteren.db.entity.task

import app.address.TaskHistoryDb
import com.evteren.commonDomain.entity.task.TaskHistory
import java.time.ZonedDateTime

data class TaskHistoryEntity(
    val id: Long,
    val createdAt: ZonedDateTime,
    val title: String,
    val content: String,
)

/**
 * createdAt is stored as the ZonedDateTime text the sync writes; missing title or content become
 * empty strings.
 */
fun TaskHistoryDb.toEntity(): TaskHistoryEntity =
    TaskHistoryEntity(
        id = taskHistoryId,
        createdAt = ZonedDateTime.parse(createdAt),
        title = title ?: "",
        content = content ?: "",
    )

fun TaskHistoryEntity.toDomain(): TaskHistory = TaskHistory(id, createdAt, title, content)

fun TaskHistory.toEntity(): TaskHistoryEntity = TaskHistoryEntity(id, createdAt, title, content)
