/*
 * Reads file headers by file id, by task, or by task together with sync status, and also inserts
 * and deletes them; all row reads return FileHeader2.
 */
package app.address

import app.common.SyncState
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.time.ZonedDateTime
import java.util.UUID

interface FileHeaderQueries : Transacter {
    fun selectFileById(fileId: UUID): Query<FileHeader2>

    fun selectAll(): Query<FileHeader2>

    fun selectByTaskId(taskId: UUID): Query<FileHeader2>

    fun selectFilesByTaskAndStatus(taskId: UUID, fileStatus: SyncState): Query<FileHeader2>

    /**
     * Matches task, file name pattern and ticket id all at once.
     */
    fun countFilesWithName(taskId: UUID, name: String, ticketId: Long): Query<Boolean>

    /**
     * Takes fileName and extension before remoteUrl, which is a different order from FileHeader2's
     * fields, so positional calls must follow this signature and not the data class.
     */
    fun insert(
        fileId: UUID,
        taskId: UUID,
        fileName: String,
        extension: String,
        remoteUrl: String,
        lastModified: ZonedDateTime,
        owner: String,
        fileLocalPath: String?,
        fileStatus: SyncState,
        ticketId: Long
    )

    fun delete(fileId: UUID)
}
