/*
 * Stores and reads the links between appointments and tasks in Appointment_TaskDB through a
 * SqlDriver. selectByAppointmentId and selectByTaskId each return a live query whose execute binds
 * its UUID through the database's appointmentTaskAdapter and whose rows go through
 * AppointmentTaskRowMapper. Those queries register on this class's appointmentListeners or
 * taskListeners. insert writes a row and then notifies listener lists held by other query classes
 * of the database, so their observers re-run.
 */
package app.db.queries2

import app.address.AppointmentTask
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class AppointmentTaskQueries(
  val database: AppDatabase,
  val driver: SqlDriver
) : TransacterImpl(driver), app.address.AppointmentTaskQueries {
  override fun selectByAppointmentId(appointmentId: UUID): Query<AppointmentTask> =
      AppointmentQuery(appointmentId, AppointmentTaskRowMapper(AppointmentTaskFactory, this))

  override fun selectByTaskId(taskId: UUID): Query<AppointmentTask> =
      TaskQuery(taskId, AppointmentTaskRowMapper(AppointmentTaskFactory, this))

  override fun insert(appointmentId: UUID, taskId: UUID) {
    // With INSERT OR REPLACE, a new row that breaks a unique key makes SQLite delete the
    // conflicting row instead of failing.
    driver.execute(-681110177, """
    |INSERT OR REPLACE INTO Appointment_TaskDB(
    |    appointmentId,
    |    taskId
    |)VALUES(?,?)
    """.trimMargin(), 2) {
      // The ids are bound as the strings the adapters encode, and the select queries encode their
      // arguments the same way, so their comparisons match.
      bindString(1, database.appointmentTaskAdapter.appointmentIdAdapter.encode(appointmentId))
      bindString(2, database.appointmentTaskAdapter.taskIdAdapter.encode(taskId))
    }
    // After the insert, the lists of both link queries and of the tasks-by-appointment query are
    // gathered. The id matches the statement above.
    notifyQueries(-681110177) { database.deviceQueries.appointmentListeners + database.deviceQueries.taskListeners + database.calendarQueries.appointmentListeners }
  }

  /**
   * Kept inner so execute can reach driver and database; SQLDelight adds the query to
   * appointmentListeners when it gets its first listener, which lets notifications reach it.
   */
  inner class AppointmentQuery<out T : Any>(
    val appointmentId: UUID,
    mapper: (SqlCursor) -> T
  ) : Query<T>(appointmentListeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-605557522, """
    |SELECT * FROM Appointment_TaskDB
    |WHERE appointmentId = ?
    """.trimMargin(), 1) {
      bindString(1, database.appointmentTaskAdapter.appointmentIdAdapter.encode(appointmentId))
    }

    override fun toString(): String = "Appointment_TaskDB.sq:selectByAppointmentId"
  }

  inner class TaskQuery<out T : Any>(
    val taskId: UUID,
    mapper: (SqlCursor) -> T
  ) : Query<T>(taskListeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1782178860, """
    |SELECT * FROM Appointment_TaskDB
    |WHERE taskId = ?
    """.trimMargin(), 1) {
      bindString(1, database.appointmentTaskAdapter.taskIdAdapter.encode(taskId))
    }

    override fun toString(): String = "Appointment_TaskDB.sq:selectByTaskId"
  }

  val appointmentListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  val taskListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  val listeners: MutableList<Query<*>> = CopyOnWriteArrayList()
}
