/*
 * Feeds each cursor row of a BufferingQueriesImpl query into a caller-supplied factory, so one
 * column layout can produce any result type T. The state, type, map and master id columns are
 * decoded through the database's buffering adapters.
 */
package app.db.queries2

import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.db.entity.synchronization.SynchronizationState
import com.squareup.sqldelight.db.SqlCursor
import java.util.UUID

/** Reads one synchronization row from the cursor, decoding the adapted columns. */
class SynchronizationRowMapper<out T : Any> (
    val mapper: (id: Long, state: SynchronizationState, type: SynchronizationType, subEntityId: String, imageBytes: ByteArray?, entity: String, entityId: String?, mappedValues: Map<String, String>, masterId: UUID?) -> T,
    val queries: BufferingQueriesImpl
) : Function1<SqlCursor, T> {
    /**
     * Columns 4 and 6 may be NULL and pass through as null; every other column except 8 uses !!,
     * so a NULL there throws.
     */
    override fun invoke(cursor: SqlCursor): T {
        // Column 8 is decoded only when present, so a NULL master id becomes null without calling
        // the adapter.
        return (mapper(
            cursor.getLong(0)!!,
            queries.database.bufferingAdapter.stateAdapter.decode(cursor.getString(1)!!),
            queries.database.bufferingAdapter.typeAdapter.decode(cursor.getString(2)!!),
            cursor.getString(3)!!,
            cursor.getBytes(4),
            cursor.getString(5)!!,
            cursor.getString(6),
            queries.database.bufferingAdapter.mapAdapter.decode(cursor.getString(7)!!),
            cursor.getString(8)?.let { queries.database.bufferingAdapter.uuidAdapter.decode(it) }
        ))
    }
}
