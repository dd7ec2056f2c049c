/*
 * Turns one AppointmentDB cursor row into an AppointmentDb. It reads nine columns by position,
 * decodes the id and timestamps through the adapters on the owning AppointmentQueriesImpl, and
 * hands the values to a supplied constructor function.
 */
package app.db.queries2

import app.address.AppointmentDb
import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

/**
 * mapper chooses how the values become an AppointmentDb; queries supplies the column adapters.
 */
class AppointmentRowMapper(
    private val mapper: (UUID, ZonedDateTime, ZonedDateTime, Long, Boolean,
        Long?, Boolean, String?, ZonedDateTime) -> AppointmentDb,
    private val queries: AppointmentQueriesImpl
    ) : (SqlCursor) -> AppointmentDb {
  /**
   * A NULL in any column except 5 or 7 throws a NullPointerException. Flags compare to 1, so a
   * stored 2 reads as false.
   */
  override fun invoke(cursor: SqlCursor): AppointmentDb =
      mapper.invoke(
        queries.database.appointmentAdapter.appointmentIdAdapter.decode(cursor.getString(0)!!),
        queries.database.appointmentAdapter.preferredFromAdapter.decode(cursor.getString(1)!!),
        queries.database.appointmentAdapter.preferredToAdapter.decode(cursor.getString(2)!!),
        cursor.getLong(3)!!,
        cursor.getLong(4)!!.let { it == 1L },
        cursor.getLong(5),
        cursor.getLong(6)!!.let { it == 1L },
        cursor.getString(7),
        queries.database.appointmentAdapter.lastModifiedAtAdapter.decode(cursor.getString(8)!!))
}
