/*
 * Maps one AppointmentDB row to an AppointmentDb by column position, like AppointmentRowMapper,
 * with each argument labelled by the parameter it fills.
 */
package app.db.queries2

import app.address.AppointmentDb
import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Internal to the module. Its adapters come from queries.database.appointmentAdapter.
 */
internal class AppointmentRowMapperAlt(
  private val mapper: (UUID, ZonedDateTime, ZonedDateTime, Long, Boolean, Long?, Boolean, String?, ZonedDateTime) -> AppointmentDb,
  private val queries: AppointmentQueriesImpl
) : (SqlCursor) -> AppointmentDb {
  /**
   * Columns 5 and 7 may be NULL. Any other NULL throws a NullPointerException. For confirmed and
   * removed, a stored 1 gives true and 0 gives false.
   */
  public override fun invoke(cursor: SqlCursor): AppointmentDb =
    mapper(
      /* appointmentId = */ queries.database.appointmentAdapter.appointmentIdAdapter.decode(cursor.getString(0)!!),
      /* preferredFrom = */queries.database.appointmentAdapter.preferredFromAdapter.decode(cursor.getString(1)!!),
      /* preferredTo = */queries.database.appointmentAdapter.preferredToAdapter.decode(cursor.getString(2)!!),
      /* addressId = */cursor.getLong(3)!!,
      /* confirmed = */cursor.getLong(4)!!.let { it == 1L },
      /* expectedDriveDuration = */cursor.getLong(5),
      /* removed = */cursor.getLong(6)!!.let { it == 1L },
      /* zoneId = */cursor.getString(7),
      /* lastModifiedAt = */queries.database.appointmentAdapter.lastModifiedAtAdapter.decode(cursor.getString(8)!!)
    )
}
