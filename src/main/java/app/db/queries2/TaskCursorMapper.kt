/*
 * Converts the current TaskDB cursor row into a TaskDb by reading eighteen columns by position and
 * passing them to the supplied mapper. It decodes UUIDs, timestamps and SignOffConfig through
 * database.signatureAdapter. TaskQueriesImpl wraps TaskMapper in one of these for each row it
 * maps.
 */
package app.db.queries2

import app.address.TaskDb
import com.evteren.commonDomain.entity.task.SignOffConfig
import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

internal class TaskCursorMapper(
    private val mapper: (
        UUID,
        Long,
        Long,
        ZonedDateTime?,
        Int?,
        Boolean?,
        Boolean?,
        String?,
        ZonedDateTime?,
        Long?,
        ZonedDateTime?,
        String?,
        String?,
        SignOffConfig,
        String?,
        String?,
        String,
        String?,
    ) -> TaskDb,
    private val queries: TaskQueriesImpl,
) : (SqlCursor) -> TaskDb {
    override fun invoke(cursor: SqlCursor): TaskDb {
        // Columns 0, 1, 2, 13 and 16 use !! and throw on null, while other nulls pass through.
        // Only a stored 1 reads as true, so 0 or 2 read as false. toInt keeps the low 32 bits, so
        // a priority of 4294967297 becomes 1.
        return mapper(
            queries.database.signatureAdapter.taskIdAdapter.decode(cursor.getString(0)!!),
            cursor.getLong(1)!!,
            cursor.getLong(2)!!,
            cursor.getString(3)?.let { queries.database.signatureAdapter.initialTicketCreationAdapter.decode(it) },
            cursor.getLong(4)?.toInt(),
            cursor.getLong(5)?.let { it == 1L },
            cursor.getLong(6)?.let { it == 1L },
            cursor.getString(7),
            cursor.getString(8)?.let { queries.database.signatureAdapter.plannedBeginTimeAdapter.decode(it) },
            cursor.getLong(9),
            cursor.getString(10)?.let { queries.database.signatureAdapter.lastStatusDateTimeAdapter.decode(it) },
            cursor.getString(11),
            cursor.getString(12),
            queries.database.signatureAdapter.signOffConfigAdapter.decode(cursor.getString(13)!!),
            cursor.getString(14),
            cursor.getString(15),
            cursor.getString(16)!!,
            cursor.getString(17),
        )
    }
}
