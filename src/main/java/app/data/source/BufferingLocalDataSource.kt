package app.data.source

import app.dao.SynchronizationBufferDao
import com.evteren.db.entity.synchronization.BufferingEntity
import com.evteren.db.entity.synchronization.SynchronizationState

class BufferingLocalDataSource(private val bufferingDao: SynchronizationBufferDao) {

    fun insertBuffering(bufferingEntity: BufferingEntity): Long {
        bufferingDao.bufferingQueries.insertBuffering(
            bufferingId = bufferingEntity.bufferingId,
            state = bufferingEntity.state,
            type = bufferingEntity.type,
            payload = bufferingEntity.payload,
            resource = bufferingEntity.resource,
            endpoint = bufferingEntity.endpoint,
            payload_path = bufferingEntity.fileDetail?.fileLocalPath,
            payload_map = bufferingEntity.parts,
            file_local_id = bufferingEntity.fileDetail?.fileLocalId,

            )
        // The id comes from a separate query, so no other insert may run between these two calls.
        return bufferingDao.bufferingQueries.lastInsertRowId().executeAsOne()
    }

    fun countByState(state: SynchronizationState): Long {
        return bufferingDao.bufferingQueries.countByState(state).executeAsOne()
    }

    fun updateState(id: Long, state: SynchronizationState) {
        // The query takes state first and the row id second.
        bufferingDao.bufferingQueries.updateState(state, id)
    }

}
