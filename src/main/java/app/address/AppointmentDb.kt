/*
 * Holds one appointment row as an immutable value: its preferred time window, address,
 * confirmation and removal flags, optional drive duration and zone. The nested Adapter carries the
 * ColumnAdapters that turn the UUID and ZonedDateTime columns to and from String. The Long,
 * Boolean and String columns are stored without an adapter.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.time.ZonedDateTime
import java.util.UUID

public data class AppointmentDb(
  public val appointmentId: UUID,
  public val preferredFrom: ZonedDateTime,
  public val preferredTo: ZonedDateTime,
  public val addressId: Long,
  public val confirmed: Boolean,
  public val expectedDriveDuration: Long?,
  public val removed: Boolean,
  public val zoneId: String?,
  public val lastModifiedAt: ZonedDateTime
) {
  public override fun toString(): String = """
  |AppointmentDB [
  |  appointmentId: $appointmentId
  |  preferredFrom: $preferredFrom
  |  preferredTo: $preferredTo
  |  addressId: $addressId
  |  confirmed: $confirmed
  |  expectedDriveDuration: $expectedDriveDuration
  |  removed: $removed
  |  zoneId: $zoneId
  |  lastModifiedAt: $lastModifiedAt
  |]
  """.trimMargin()

  /**
   * Only the four UUID and date columns get an adapter, so the nullable zoneId and
   * expectedDriveDuration pass through unchanged.
   */
  public class Adapter(
    public val appointmentIdAdapter: ColumnAdapter<UUID, String>,
    public val preferredFromAdapter: ColumnAdapter<ZonedDateTime, String>,
    public val preferredToAdapter: ColumnAdapter<ZonedDateTime, String>,
    public val lastModifiedAtAdapter: ColumnAdapter<ZonedDateTime, String>
  )
}
