/*
 * Turns one SqlCursor row into an eleven-argument mapper call, so the mapper can be used where a
 * (SqlCursor) -> T function is expected.
 */
package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime

internal class FullEventRowMapper<T : Any>(
    private val mapper: (
        Long,
        ZonedDateTime?,
        Long?,
        Long?,
        Long?,
        ZonedDateTime?,
        String?,
        Long?,
        String?,
        String?,
        String?,
    ) -> T,
    private val queries: TaskItemQueries,
) : (SqlCursor) -> T {
    /**
     * Column 0 must be non-null. Text columns 1 and 5 are decoded to ZonedDateTime through
     * queries.database adapters, and a NULL in any column except 0 reaches the mapper as null.
     */
    override fun invoke(cursor: SqlCursor): T = mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)?.let { queries.database.itemAdapter.pickUpDateAdapter.decode(it) },
        cursor.getLong(2),
        cursor.getLong(3),
        cursor.getLong(4),
        cursor.getString(5)?.let { queries.database.itemAdapter.lastUpdatedAdapter.decode(it) },
        cursor.getString(6),
        cursor.getLong(7),
        cursor.getString(8),
        cursor.getString(9),
        cursor.getString(10)
    )
}
