/*
 * Converts a TaskHistoryDB row into T by column position, decoding column 4 back to a UUID with
 * the taskId adapter of the given TaskHistoryQueriesImpl.
 */
package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor
import java.util.UUID

class TaskHistoryRowMapper<T : Any>(
    private val mapper: (taskHistoryId: Long, createdAt: String?, title: String?, content: String?, taskId: UUID?) -> T,
    private val queries: TaskHistoryQueriesImpl,
) : (SqlCursor) -> T {
    /**
     * Column 0 must be non-null, or the !! throws.
     */
    override fun invoke(cursor: SqlCursor): T =
        mapper.invoke(
            cursor.getLong(0)!!,
            cursor.getString(1),
            cursor.getString(2),
            cursor.getString(3),
            cursor.getString(4)?.let(queries.database.taskHistoryAdapter.taskIdAdapter::decode))
}
