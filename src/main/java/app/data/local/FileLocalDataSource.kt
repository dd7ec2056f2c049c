package app.data.local

import app.common.SyncState
import app.db.wrapper.TaskDaoHolder
import com.evteren.db.entity.task.FileHeaderEntity
import com.evteren.db.entity.task.dbToEntities
import com.evteren.db.entity.task.toEntity
import java.util.UUID

class FileLocalDataSource(private val filesDaoWrapper: TaskDaoHolder) {

    fun getFile(fileLocalId: UUID): FileHeaderEntity {
        // executeAsOne throws unless exactly one row matches, so the id must exist.
        return filesDaoWrapper.fileHeaderDao.fileHeaderQueries.selectFileById(fileLocalId)
            .executeAsOne()
            .toEntity()
    }

    /**
     * Returns an empty list when no file of the task has that state.
     */
    fun getFilesByStatus(taskId: UUID, fileStatus: SyncState): List<FileHeaderEntity> {
        return filesDaoWrapper.fileHeaderDao.fileHeaderQueries
            .selectFilesByTaskAndStatus(taskId, fileStatus)
            .executeAsList()
            .dbToEntities()
    }
}
