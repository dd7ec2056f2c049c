/*
 * A Room table row for one log entry, holding application, device, environment, user and message
 * details along with its creation time.
 */
package com.evteren.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.core.entity.EntryKind
import java.time.ZonedDateTime

/**
 * The primary key is sequenceId, which Room generates when it is null; id is an ordinary nullable
 * column.
 */
@Entity
data class LogEntity(
    val id: Long? = null,
    val applicationName: String,
    val appVersion: String,
    val osVersion: String,
    val deviceModel: String,
    val deviceType: String,
    val environment: String,
    val engineerName: String,
    val userId: String,
    val source: String,
    val logGroup: String,
    val type: EntryKind,
    val message: String,
    val stackTrace: String?,
    val created: ZonedDateTime,
    val location: String,
    @PrimaryKey(autoGenerate = true) val sequenceId : Long? = null
)
