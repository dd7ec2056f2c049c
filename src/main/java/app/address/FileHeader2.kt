/*
 * Holds one stored file header: the file and its task, its remote URL, its local path if one
 * exists, its name and extension, its owner, its sync status and its ticket. The Adapter maps
 * fileId, taskId, lastModified and fileStatus to String columns, while the other fields are stored
 * as plain text or, for ticketId, as a Long.
 */
package app.address

import app.common.SyncState
import com.squareup.sqldelight.ColumnAdapter
import java.time.ZonedDateTime
import java.util.UUID

data class FileHeader2(
        val fileId: UUID,
        val taskId: UUID,
        val remoteUrl: String,
        val fileName: String,
        val extension: String,
        val lastModified: ZonedDateTime,
        val owner: String,
        val fileLocalPath: String?,
        val fileStatus: SyncState,
        val ticketId: Long
) {



    class Adapter(
            val fileIdAdapter: ColumnAdapter<UUID, String>,
            val taskIdAdapter: ColumnAdapter<UUID, String>,
            val lastModifiedAdapter: ColumnAdapter<ZonedDateTime, String>,
            val fileStatusAdapter: ColumnAdapter<SyncState, String>
    )

    /**
     * Prints the row under the name FileHeaderDb, with fileLocalPath shown as null when the file
     * has no local copy.
     */
    override fun toString(): String = """
  |FileHeaderDb [
  |  fileId: $fileId
  |  taskId: $taskId
  |  remoteUrl: $remoteUrl
  |  fileName: $fileName
  |  extension: $extension
  |  lastModified: $lastModified
  |  owner: $owner
  |  fileLocalPath: $fileLocalPath
  |  fileStatus: $fileStatus
  |  ticketId: $ticketId
  |]
  """.trimMargin()
}
