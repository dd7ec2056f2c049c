/*
 * Builds an AppointmentTask from an appointment id and a task id, in the same order as
 * AppointmentTaskFactory.
 */
package app.db.queries2

import app.address.AppointmentTask
import java.util.UUID

object TaskAppointmentFactory: Function2<UUID, UUID, AppointmentTask> {
  override operator fun invoke(appointmentId: UUID, taskId_: UUID): AppointmentTask =
      AppointmentTask(appointmentId, taskId_)
}
