package app.db.queries2

import app.address.AppointmentTask
import b.k.b.j.b_2
import java.util.UUID
import kotlin.jvm.functions.Function1

class AppointmentTaskRowMapper(
  private val mapper: (
    appointmentId: UUID,
    taskId: UUID
  ) -> AppointmentTask,
  private val queryRow: AppointmentTaskQueries
) : Function1<b_2, AppointmentTask> {
  /**
   * Column 0 is appointmentId and column 1 is taskId, following the table order under SELECT *. A
   * null in either throws.
   */
  override operator fun invoke(cursor: b_2): AppointmentTask = mapper(
    queryRow.database.appointmentTaskAdapter.appointmentIdAdapter.b(cursor.e(0)!!),
    queryRow.database.appointmentTaskAdapter.taskIdAdapter.b(cursor.e(1)!!)
  )
}
