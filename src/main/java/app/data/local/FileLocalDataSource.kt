/*
 * Reads and writes file header rows through the SQLDelight queries held by the task DAO holder,
 * and converts each row to a FileHeaderEntity. Single reads and lists run at once on the caller's
 * thread. observeTaskFileHeaders instead runs its query again and emits a fresh list whenever the
 * table changes. Updates go through the same insert statement as new headers.
 */
package app.data.local

import app.common.SyncState
import app.db.wrapper.TaskDaoHolder
import com.evteren.db.entity.task.FileHeaderEntity
import com.evteren.db.entity.task.dbToEntities
import com.evteren.db.entity.task.toEntity
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList

class FileLocalDataSource(val filesDaoWrapper: TaskDaoHolder) {

    fun getFile(fileLocalId: UUID): FileHeaderEntity {
        // executeAsOne throws when the id matches no row or more than one row, so callers must
        // know the header exists.
        return filesDaoWrapper.fileHeaderDao.fileHeaderQueries.selectFileById(fileLocalId)
            .executeAsOne()
            .toEntity()
    }

    fun getFilesByStatus(taskId: UUID, fileStatus: SyncState): List<FileHeaderEntity> {
        // Gives an empty list when no header of the task has that status.
        return filesDaoWrapper.fileHeaderDao.fileHeaderQueries
            .selectFilesByTaskAndStatus(taskId, fileStatus)
            .executeAsList()
            .dbToEntities()
    }

    /**
     * The headers of one task, emitted again on every change of the table.
     */
    fun observeTaskFileHeaders(taskId: UUID): Flow<List<FileHeaderEntity>> {
        return filesDaoWrapper.fileHeaderDao.fileHeaderQueries
            .selectByTaskId(taskId)
            .asFlow()
            .mapToList()
            .map { it.dbToEntities() }
    }

    /**
     * Inserts the header, or replaces the row with the same file id.
     */
    fun insertFileHeader(entity: FileHeaderEntity) {
        filesDaoWrapper.fileHeaderDao.fileHeaderQueries.insert(
            fileId = entity.fileId,
            taskId = entity.taskId,
            fileName = entity.fileName,
            extension = entity.extension,
            remoteUrl = entity.remoteUrl ?: "",
            lastModified = entity.lastModified,
            owner = entity.owner,
            fileLocalPath = entity.fileLocalPath,
            fileStatus = entity.fileStatus,
            ticketId = entity.ticketId
        )
    }

    /**
     * Runs exactly the same statement as a new insert.
     */
    fun updateFileHeader(entity: FileHeaderEntity) = insertFileHeader(entity)

    fun deleteFile(fileId: UUID) {
        // Removes only the header row; no file on disk is touched here.
        filesDaoWrapper.fileHeaderDao.fileHeaderQueries.delete(fileId)
    }
}
