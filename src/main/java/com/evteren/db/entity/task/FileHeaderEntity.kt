/*
 * Holds one stored file record that links a file to its task and ticket, with its local path,
 * remote URL and sync state.
 */
package com.evteren.db.entity.task

import app.common.SyncState
import java.time.ZonedDateTime
import java.util.UUID

data class FileHeaderEntity(
    val fileId: UUID,
    val taskId: UUID,
    val extension: String,
    val owner: String,
    val remoteUrl: String?,
    val fileLocalPath: String?,
    val fileStatus: SyncState,
    val lastModified: ZonedDateTime,
    val fileName: String,
    val ticketId: Long

)
