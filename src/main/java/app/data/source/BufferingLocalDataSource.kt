/*
 * Wraps the synchronization buffer DAO so callers can add buffered entries, count or list them by
 * state, move them between states and delete them, with each call running one query.
 */
package app.data.source

import app.address.Buffering
import app.dao.SynchronizationBufferDao
import com.evteren.db.entity.synchronization.BufferingEntity
import com.evteren.db.entity.synchronization.SynchronizationState

class BufferingLocalDataSource(private val bufferingDao: SynchronizationBufferDao) {

    /**
     * Stores the entity's fields, with null file path and file id when fileDetail is null, and
     * returns the new row's id, read back via lastInsertRowId right after the insert.
     */
    fun insertBuffering(bufferingEntity: BufferingEntity): Long {
        bufferingDao.bufferingQueries.insertBuffering(
            bufferingId = bufferingEntity.bufferingId,
            state = bufferingEntity.state,
            type = bufferingEntity.type,
            payload = bufferingEntity.payload,
            resource = bufferingEntity.resource,
            url = bufferingEntity.endpoint,
            fileLocalPath = bufferingEntity.fileDetail?.fileLocalPath,
            parts = bufferingEntity.parts,
            fileLocalId = bufferingEntity.fileDetail?.fileLocalId,

            )
        return bufferingDao.bufferingQueries.lastInsertRowId().executeAsOne()
    }

    fun countByState(state: SynchronizationState): Long {
        return bufferingDao.bufferingQueries.countByState(state).executeAsOne()
    }

    /**
     * The generated query takes the new state before the row id.
     */
    fun updateState(id: Long, state: SynchronizationState) {
        bufferingDao.bufferingQueries.updateState(state, id)
    }

    /**
     * At most limit rows in the given state, ordered by ascending type priority.
     */
    fun getSortedBuffer(state: SynchronizationState, limit: Long): List<Buffering> =
        bufferingDao.getSortedBuffer(state, limit)

    fun deleteById(id: Long) {
        bufferingDao.bufferingQueries.deleteById(id)
    }

}
