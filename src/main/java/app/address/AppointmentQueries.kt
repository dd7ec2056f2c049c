/*
 * Declares appointment operations with SQLDelight types. Reads return Query objects that run only
 * when executed, and writes run when called. As a Transacter, several calls can be grouped in one
 * transaction.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.time.ZonedDateTime
import java.util.UUID

public interface AppointmentQueries : Transacter {
  public fun selectByAppointmentId(appointmentId: UUID): Query<AppointmentDb>

  public fun selectAll(): Query<AppointmentDb>

  public fun deleteById(appointmentId: UUID)

  /**
   * Returns SelectAppointmentIdentification rows, not AppointmentDb.
   */
  public fun selectAppointmentIdentifications(): Query<SelectAppointmentIdentification>

  /**
   * Sets the removed flag on the row matching id, since insert cannot set it.
   */
  public fun updateRemoved(removed: Boolean, id: UUID)

  /**
   * This takes no removed flag.
   */
  public fun insert(
    appointmentId: UUID,
    preferredFrom: ZonedDateTime,
    preferredTo: ZonedDateTime,
    confirmed: Boolean,
    addressId: Long,
    expectedDriveDuration: Long?,
    zoneId: String?,
    lastModifiedAt: ZonedDateTime
  )
}
