/*
 * Maps each seven-column cursor row to whatever the factory returns. It holds only the factory and
 * the queries object whose database supplies the column adapters, so it carries nothing from one
 * row to the next.
 */
package app.db.queries2

import com.evteren.commonDomain.entity.task.AppointmentState
import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Decodes one appointment state event row and hands its columns to [factory].
 */
class AppointmentSummaryRowMapper(
    private val factory: (UUID, ZonedDateTime, AppointmentState, AppointmentState, Double, Double, Boolean?) -> Any,
    private val tables: AppointmentStateEventQueries
) : Function1<SqlCursor, Any> {
    /**
     * Columns are read by position. Id, timestamp, previous state and state are decoded from
     * strings, columns 4 and 5 are doubles, and column 6 gives true for 1, false for other values
     * and null for NULL.
     */
    override operator fun invoke(cursor: SqlCursor): Any = factory(
        tables.database.appointmentStateEventAdapter.idAdapter.decode(cursor.getString(0)!!),
        tables.database.appointmentStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
        tables.database.appointmentStateEventAdapter.previousStateAdapter.decode(cursor.getString(2)!!),
        tables.database.appointmentStateEventAdapter.stateAdapter.decode(cursor.getString(3)!!),
        cursor.getDouble(4)!!,
        cursor.getDouble(5)!!,
        cursor.getLong(6)?.let { it == 1L }
    )
}
