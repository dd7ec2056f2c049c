/*
 * Turns one cursor row into a caller-chosen T by passing seven columns, in order, to the mapper
 * lambda, with the AppointmentStateEventQueries adapters applied to columns 0 to 3.
 */
package app.db.queries2

import b.k.b.j.b_2
import com.evteren.commonDomain.entity.task.AppointmentState
import java.time.ZonedDateTime
import java.util.UUID

class AppointmentMapper<T : Any>(
  private val mapper: (
    id: UUID,
    time: ZonedDateTime,
    oldState: AppointmentState,
    newState: AppointmentState,
    latitude: Double,
    longitude: Double,
    islocal: Boolean?
  ) -> T,
  private val adapters: AppointmentStateEventQueries
) : Function1<b_2, T> {
  /**
   * A null in columns 0 to 5 throws at its `!!`; column 6 gives null when absent, true for 1 and
   * false for any other number.
   */
  override operator fun invoke(cursor: b_2): T = mapper(
    adapters.database.appointmentStateEventAdapter.idAdapter.b(cursor.e(0)!!),
    adapters.database.appointmentStateEventAdapter.timeAdapter.b(cursor.e(1)!!),
    adapters.database.appointmentStateEventAdapter.oldStateAdapter.b(cursor.e(2)!!),
    adapters.database.appointmentStateEventAdapter.newStateAdapter.b(cursor.e(3)!!),
    cursor.K(4)!!,
    cursor.K(5)!!,
    cursor.X(6)?.let { it == 1L }
  )
}
