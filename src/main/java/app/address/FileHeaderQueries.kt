package app.address

import app.common.SyncState
import b.k.b.Query
import b.k.b.Transacter
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Queries over FileHeader2 rows, keyed by file id or task id.
 */
interface FileHeaderQueries : Transacter {
    fun selectById(fileId: UUID): Query<FileHeader2>

    fun selectAll(): Query<FileHeader2>

    fun selectByTaskId(taskId: UUID): Query<FileHeader2>

    /**
     * Filters by task and status together, never by status alone.
     */
    fun selectByStatus(taskId: UUID, fileStatus: SyncState): Query<FileHeader2>

    /**
     * Matches task, URL and ticket id all at once.
     */
    fun existsByTicket(taskId: UUID, remoteUrl: String, ticketId: Long): Query<Boolean>

    fun insert(
        fileId: UUID,
        taskId: UUID,
        remoteUrl: String,
        fileName: String,
        extension: String,
        lastModified: ZonedDateTime,
        owner: String,
        fileLocalPath: String?,
        fileStatus: SyncState,
        ticketId: Long
    )

    fun delete(fileId: UUID)
}
