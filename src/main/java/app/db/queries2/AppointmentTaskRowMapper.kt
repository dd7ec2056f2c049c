/*
 * Maps a cursor row to an AppointmentTask: the database's appointmentTaskAdapter decodes columns 0
 * and 1 as appointment id and task id and hands both to mapper.
 */
package app.db.queries2

import app.address.AppointmentTask
import com.squareup.sqldelight.db.SqlCursor
import java.util.UUID

class AppointmentTaskRowMapper(
  private val mapper: (
    appointmentId: UUID,
    taskId: UUID
  ) -> AppointmentTask,
  private val queryRow: AppointmentTaskQueries
) : Function1<SqlCursor, AppointmentTask> {
  /**
   * A null in either column throws at `!!` before mapper runs.
   */
  override operator fun invoke(cursor: SqlCursor): AppointmentTask = mapper(
    queryRow.database.appointmentTaskAdapter.appointmentIdAdapter.decode(cursor.getString(0)!!),
    queryRow.database.appointmentTaskAdapter.taskIdAdapter.decode(cursor.getString(1)!!)
  )
}
