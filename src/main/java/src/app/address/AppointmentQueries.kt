package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.time.ZonedDateTime
import java.util.UUID

public interface AppointmentQueries : Transacter {
  public fun selectByAppointmentId(appointmentId: UUID): Query<AppointmentDb>

  public fun selectAll(): Query<AppointmentDb>

  public fun delete(appointmentId: UUID)

  /**
   * Returns SelectAppointmentIdentification rows, not AppointmentDb.
   */
  public fun selectStateEvents(): Query<SelectAppointmentIdentification>

  public fun updateConfirmed(confirmed: Boolean, appointmentId: UUID)

  /**
   * This takes no removed flag. Dates and the id are nullable here but non-null in AppointmentDb.
   */
  public fun insert(
    appointmentId: UUID?,
    preferredFrom: ZonedDateTime?,
    preferredTo: ZonedDateTime?,
    confirmed: Boolean,
    addressId: Long,
    expectedDriveDuration: Long?,
    zoneId: String?,
    lastModifiedAt: ZonedDateTime?
  )
}
