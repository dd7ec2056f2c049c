/*
 * Builds an AppointmentTask from an appointment id and a task id, in that argument order.
 */
package app.db.queries2

import app.address.AppointmentTask
import java.util.UUID

object AppointmentTaskFactory: Function2<UUID, UUID, AppointmentTask> {
  override operator fun invoke(appointmentId_: UUID, taskId: UUID): AppointmentTask =
      AppointmentTask(appointmentId_, taskId)
}
