/*
 * Declares the buffering operations on a Transacter. Rows are inserted with a state, read back in
 * limited batches by state, counted, moved between states and deleted by id.
 */
package app.address

import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.db.entity.synchronization.SynchronizationState
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

interface SynchronizationQueries : Transacter {
    /**
     * Returns a Query, so nothing is read until the caller executes it.
     */
    fun lastInsertRowId(): Query<Long>

    fun deleteById(bufferingId: Long)

    fun insertBuffering(
        bufferingId: Long?,
        state: SynchronizationState,
        type: SynchronizationType,
        payload: String,
        resource: ByteArray?,
        url: String,
        fileLocalPath: String?,
        parts: Map<String, String>,
        fileLocalId: UUID?,
    )

    /**
     * Changes only the state column of the row found by bufferingId.
     */
    fun updateState(state: SynchronizationState, bufferingId: Long)

    /**
     * Returns at most limit Buffering rows in the given state.
     */
    fun selectByState(state: SynchronizationState, limit: Long): Query<Buffering>

    fun countByState(state: SynchronizationState): Query<Long>
}
