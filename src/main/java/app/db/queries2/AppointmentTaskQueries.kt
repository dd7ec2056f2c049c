package app.db.queries2

import app.address.AppointmentTask
import app.data.db.AppointmentTaskRepository
import b.k.b.j.b_2
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class AppointmentTaskQueries(
  val database: AppDatabase,
  val driver: b.k.b.j.c
) : b.k.b.f(driver), AppointmentTaskRepository {
  /**
   * Each query kind holds its own list: appointmentListeners here and taskListeners for
   * selectByTaskId.
   */
  override fun selectByAppointmentId(appointmentId: UUID): b.k.b.b_2<AppointmentTask> =
      AppointmentQuery(appointmentId, AppointmentTaskRowMapper(AppointmentTaskFactory, this))

  override fun selectByTaskId(taskId: UUID): b.k.b.b_2<AppointmentTask> =
      TaskQuery(taskId, TaskAppointmentRowMapper(TaskAppointmentFactory, this))

  override fun insert(appointmentId: UUID, taskId: UUID) {
    // A uniqueness clash replaces the existing row rather than failing, so repeating an insert
    // does not throw.
    driver.H(-681110177, """
    |INSERT OR REPLACE INTO Appointment_TaskDB(
    |    appointmentId,
    |    taskId
    |)VALUES(?,?)
    """.trimMargin(), 2) {
      b(1, database.appointmentTaskAdapter.appointmentIdAdapter.a(appointmentId))
      b(2, database.appointmentTaskAdapter.taskIdAdapter.a(taskId))
    }
    // After the insert, only the lists from the device, customer and taskItem queries are
    // gathered. The id matches the statement above.
    t1(-681110177) { database.deviceQueries.listeners + database.customerQueries.listeners1 + database.customerQueries.listeners2 + database.customerQueries.listeners3 + database.taskItemQueries.listeners }
  }

  /**
   * SELECT * returns columns in table order, which AppointmentTaskRowMapper reads as 0 =
   * appointmentId and 1 = taskId.
   */
  inner class AppointmentQuery<out T : Any>(
    val appointmentId: UUID,
    mapper: (b_2) -> T
  ) : b.k.b.b_2<T>(appointmentListeners, mapper) {
    override fun a(): b_2 = driver.v(-605557522, """
    |SELECT * FROM Appointment_TaskDB
    |WHERE appointmentId = ?
    """.trimMargin(), 1) {
      b(1, database.appointmentTaskAdapter.appointmentIdAdapter.a(appointmentId))
    }

    override fun toString(): String = "Appointment_TaskDB.sq:selectByAppointmentId"
  }

  /**
   * This has the same shape as AppointmentQuery but filters on taskId and is bound to
   * taskListeners.
   */
  inner class TaskQuery<out T : Any>(
    val taskId: UUID,
    mapper: (b_2) -> T
  ) : b.k.b.b_2<T>(taskListeners, mapper) {
    override fun a(): b_2 = driver.v(1782178860, """
    |SELECT * FROM Appointment_TaskDB
    |WHERE taskId = ?
    """.trimMargin(), 1) {
      b(1, database.appointmentTaskAdapter.taskIdAdapter.a(taskId))
    }

    override fun toString(): String = "Appointment_TaskDB.sq:selectByTaskId"
  }

  val appointmentListeners: MutableList<b.k.b.b_2<*>> = CopyOnWriteArrayList()

  val taskListeners: MutableList<b.k.b.b_2<*>> = CopyOnWriteArrayList()

  val listeners: MutableList<b.k.b.b_2<*>> = CopyOnWriteArrayList()
}
