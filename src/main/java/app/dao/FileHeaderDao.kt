/*
 * Writes file header rows and reads them back for a task as FileHeaderEntity values. insert passes
 * the entity's fields to the query in a fixed positional order. updateWithLocalState first reads
 * the stored row with the same fileId. It then sends a merged copy through that same insert, so a
 * stored local path and status take precedence over the incoming ones.
 */
package app.dao

import app.address.FileHeaderQueries
import com.evteren.db.entity.task.FileHeaderEntity
import com.evteren.db.entity.task.toEntity
import java.util.UUID

class FileHeaderDao(val fileHeaderQueries: FileHeaderQueries) {

    /**
     * A null remoteUrl is written as an empty string, so this column never receives null from
     * here; every other field is passed as it stands.
     */
    fun insert(fileHeaderEntity: FileHeaderEntity): Unit =
        fileHeaderQueries.insert(
            fileHeaderEntity.fileId,
            fileHeaderEntity.taskId,
            fileHeaderEntity.fileName,
            fileHeaderEntity.extension,
            fileHeaderEntity.remoteUrl ?: "",
            fileHeaderEntity.lastModified,
            fileHeaderEntity.owner,
            fileHeaderEntity.fileLocalPath,
            fileHeaderEntity.fileStatus,
            fileHeaderEntity.ticketId
        )

    // Prefer the locally stored path and status where they are set
    fun updateWithLocalState(fileHeaderEntity: FileHeaderEntity): Unit =
        fileHeaderQueries.selectFileById(fileHeaderEntity.fileId).executeAsOneOrNull().let { local ->
            insert(
                fileHeaderEntity.copy(
                    fileLocalPath = local?.fileLocalPath ?: fileHeaderEntity.fileLocalPath,
                    fileStatus = local?.fileStatus ?: fileHeaderEntity.fileStatus
                )
            )
        }

    /**
     * Each row for taskId goes through toEntity; a task with no rows gives an empty list.
     */
    fun getFilesForTask(taskId: UUID): List<FileHeaderEntity> =
        fileHeaderQueries.selectByTaskId(taskId).executeAsList().map { it.toEntity() }

}
