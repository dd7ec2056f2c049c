/*
 * Holds one recorded state change of an appointment: when it happened, the AppointmentState it
 * moved from and to, and the coordinates where it was logged. The Adapter stores the id, the
 * timestamp and both states as String.
 */
package app.address

import com.evteren.commonDomain.entity.task.AppointmentState
import com.squareup.sqldelight.ColumnAdapter
import java.time.ZonedDateTime
import java.util.UUID

public data class AppointmentStateEventDb(
  public val appointmentId: UUID,
  public val timestamp: ZonedDateTime,
  public val fromState: AppointmentState,
  public val toState: AppointmentState,
  public val latitude: Double,
  public val longitude: Double,
  public val isSynchronized: Boolean?
) {
  public override fun toString(): String = """
  |AppointmentStateEventDb [
  |  appointmentId: $appointmentId
  |  timestamp: $timestamp
  |  fromState: $fromState
  |  toState: $toState
  |  latitude: $latitude
  |  longitude: $longitude
  |  isSynchronized: $isSynchronized
  |]
  """.trimMargin()

  /**
   * fromState and toState take separate adapter instances, though both map AppointmentState.
   */
  public class Adapter(
    public val appointmentIdAdapter: ColumnAdapter<UUID, String>,
    public val timestampAdapter: ColumnAdapter<ZonedDateTime, String>,
    public val fromStateAdapter: ColumnAdapter<AppointmentState, String>,
    public val toStateAdapter: ColumnAdapter<AppointmentState, String>
  )
}
