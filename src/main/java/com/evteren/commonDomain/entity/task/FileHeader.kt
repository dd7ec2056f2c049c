/*
 * Describes a file attached to a task and ticket: its owner, optional remote URL and local path,
 * sync state and last modification time.
 */
package com.evteren.commonDomain.entity.task

import app.common.FileType
import app.common.FileUtils
import app.common.SyncState
import java.time.ZonedDateTime
import java.util.UUID

data class FileHeader(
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
) {
    /**
     * Joins name and extension with a dot, so "report" and "pdf" give "report.pdf"; an empty
     * extension still leaves the trailing dot.
     */
    fun getPathName(): String {
        return "$fileName.$extension"
    }

    // Looks the file type up by extension; unknown extensions map to UNKNOWN
    fun getType(): FileType {
        return FileUtils.extensionTypes[extension] ?: FileType.UNKNOWN
    }
}
