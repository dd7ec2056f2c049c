package app.core.port

import app.common.Result
import com.evteren.commonDomain.entity.Synchronizable

/**
 * Repository to store updates which should be synced with the server.
 */
interface SyncRepository {

    /**
     * The returned Long is the kind of id that markSent and markReadyForSync take.
     */
    fun saveUpdate(update: Synchronizable) : Result<Long>
    fun markSent(id: Long): Result<Unit>
    fun markReadyForSync(id: Long): Result<Unit>
    /**
     * Success(null) is a valid outcome here.
     */
    fun getPendingUpdateId(): Result<Long?>

    suspend fun flushUpdates(): Result<Unit>
}
