package app.address

import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.db.entity.synchronization.SynchronizationState
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

/**
 * Queue of synchronization records, addressed by Long id and filtered by SynchronizationState.
 */
interface SynchronizationQueries : Transacter {
    fun queryLatestIds(): Query<Long>

    fun deleteById(synchronization_id: Long)

    fun insertSynchronization(
        synchronization_id: Long?,
        state: SynchronizationState,
        type: SynchronizationType,
        name: String,
        data: ByteArray,
        resource: String,
        method: String,
        parameters: Map<String, String>,
        user_id: UUID,
    )

    fun updateState(state: SynchronizationState, id: Long)

    fun querySynchronizationsByState(state: SynchronizationState): Query<Long>

    /**
     * Parameter names them_state and in_ctxt stand as declared. Returns Buffering rows matching
     * both the state and the id.
     */
    fun queryByStateAndId(them_state: SynchronizationState, in_ctxt: Long): Query<Buffering>
}
