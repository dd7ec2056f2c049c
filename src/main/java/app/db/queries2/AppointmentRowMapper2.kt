/*
 * Builds one object per appointment state event row by passing seven decoded columns to the
 * supplied factory. The first four columns are strings decoded through the database's
 * appointmentStateEventAdapter, which is reached via tables.
 */
package app.db.queries2

import com.evteren.commonDomain.entity.task.AppointmentState
import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

class AppointmentRowMapper2(
  private val factory: (UUID, ZonedDateTime, AppointmentState, AppointmentState, Double, Double, Boolean?) -> Any,
  private val tables: AppointmentStateEventQueriesImpl
) : Function1<SqlCursor, Any> {
  /**
   * Column 6 becomes true only for 1, false for any other number and null for SQL NULL. A NULL in
   * any of columns 0 to 5 throws at its !! instead of reaching the factory.
   */
  override operator fun invoke(cursor: SqlCursor): Any = factory(
      tables.database.appointmentStateEventAdapter.appointmentIdAdapter.decode(cursor.getString(0)!!),
      tables.database.appointmentStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
      tables.database.appointmentStateEventAdapter.fromStateAdapter.decode(cursor.getString(2)!!),
      tables.database.appointmentStateEventAdapter.toStateAdapter.decode(cursor.getString(3)!!),
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!,
      cursor.getLong(6)?.let { it == 1L }
      )
}
