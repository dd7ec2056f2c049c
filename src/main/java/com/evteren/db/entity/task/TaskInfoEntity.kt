/*
 * Moves a task info record between its database row, the storage entity and the domain model; each
 * function copies the same six fields by name, with no defaults and no conversion.
 */
package com.evteren.db.entity.task

import app.address.TaskInfoDb
import com.evteren.commonDomain.entity.task.TaskInfo
import java.time.ZonedDateTime

data class TaskInfoEntity(
    val createdAt: ZonedDateTime,
    val createdBy: String,
    val displayText: String,
    val enumeration: String,
    val id: Long,
    val message: String,
)

fun TaskInfoDb.toEntity(): TaskInfoEntity =
    TaskInfoEntity(
        createdAt = createdAt,
        createdBy = createdBy,
        displayText = displayText,
        enumeration = enumeration,
        id = id,
        message = message,
    )

/**
 * Same values as the entity; only the argument order differs, and named arguments make that
 * harmless.
 */
fun TaskInfoEntity.toDomain(): TaskInfo =
    TaskInfo(
        createdAt = createdAt,
        displayText = displayText,
        createdBy = createdBy,
        enumeration = enumeration,
        id = id,
        message = message,
    )

fun TaskInfo.toEntity(): TaskInfoEntity =
    TaskInfoEntity(
        createdAt = createdAt,
        createdBy = createdBy,
        displayText = displayText,
        enumeration = enumeration,
        id = id,
        message = message,
    )
