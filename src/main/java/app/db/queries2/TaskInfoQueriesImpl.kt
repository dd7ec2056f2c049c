/*
 * Stores and reads task info rows, mapping each cursor row to a TaskInfoDb and each insert
 * argument to a bound parameter. selectAll and selectByTaskId return lazy queries, each registered
 * in its own listener list. insert writes or replaces one row and then notifies both lists held by
 * database.taskInfoQueries, so both kinds of query re-run. createdAt and taskId are stored as
 * strings through the adapters on database.taskInfoAdapter.
 */
package app.db.queries2

import app.address.TaskInfoDb
import app.address.TaskInfoQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

public class TaskInfoQueriesImpl(
  private val database: AppDatabase,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TaskInfoQueries {
  // Listeners of selectByTaskId, notified after an insert.
  internal val queryListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  // Listeners of selectAll, notified after an insert.
  internal val allListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  public override fun selectAll(): Query<TaskInfoDb> {
    val mapper = { createdAt: ZonedDateTime, createdBy: String, displayText: String,
        enumeration: String, id: Long, message: String, taskId: UUID ->
      TaskInfoDb(createdAt, createdBy, displayText, enumeration, id, message, taskId)
    }
    // Every column is read with !!, so a NULL in any of the seven columns throws when that row is
    // mapped. Indexes 0 to 6 must follow the table's column order because the query uses SELECT *.
    return Query(1_561_974_545, allListeners, driver,
        "TaskInfoDb.sq", "getTaskInfos", "SELECT * FROM TaskInfoDb") { cursor ->
      mapper(database.taskInfoAdapter.createdAtAdapter.decode(cursor.getString(0)!!),
          cursor.getString(1)!!, cursor.getString(2)!!, cursor.getString(3)!!,
          cursor.getLong(4)!!, cursor.getString(5)!!,
          database.taskInfoAdapter.taskIdAdapter.decode(cursor.getString(6)!!))
    }
  }

  public override fun selectByTaskId(taskId: UUID): Query<TaskInfoDb> {
    val mapper = { createdAt: ZonedDateTime, createdBy: String, displayText: String,
        enumeration: String, id: Long, message: String, taskId_: UUID ->
      TaskInfoDb(createdAt, createdBy, displayText, enumeration, id, message, taskId_)
    }
    return SelectByTaskIdQuery(taskId) { cursor ->
      mapper(database.taskInfoAdapter.createdAtAdapter.decode(cursor.getString(0)!!),
          cursor.getString(1)!!, cursor.getString(2)!!, cursor.getString(3)!!,
          cursor.getLong(4)!!, cursor.getString(5)!!,
          database.taskInfoAdapter.taskIdAdapter.decode(cursor.getString(6)!!))
    }
  }

  /**
   * It registers in queryListeners, not allListeners. It is told to re-run only when that list is
   * notified, as insert does.
   */
  public inner class SelectByTaskIdQuery<out T : Any>(
    public val taskId: UUID,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(queryListeners, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1_381_499_610, """SELECT * FROM TaskInfoDb WHERE taskId = ?""",
        1) {
      // The UUID is encoded with the same taskIdAdapter as insert, so the WHERE compares values of
      // the same string form.
      bindString(1, database.taskInfoAdapter.taskIdAdapter.encode(taskId))
    }

    public override fun toString(): String = "TaskInfoDb.sq:selectByTaskId"
  }

  public override fun insert(
    createdAt: ZonedDateTime,
    createdBy: String,
    displayText: String,
    enumeration: String,
    id: Long,
    message: String,
    taskId: UUID,
  ) {
    driver.execute(-217_265_039,
        """
    |INSERT OR REPLACE INTO TaskInfoDb(
    |    createdAt,
    |    createdBy,
    |    displayText,
    |    enumeration,
    |    id,
    |    message,
    |    taskId
    |)VALUES(?,?,?,?,?,?,?)
    """.trimMargin(), 7) {
      bindString(1, database.taskInfoAdapter.createdAtAdapter.encode(createdAt))
      bindString(2, createdBy)
      bindString(3, displayText)
      bindString(4, enumeration)
      bindLong(5, id)
      bindString(6, message)
      bindString(7, database.taskInfoAdapter.taskIdAdapter.encode(taskId))
    }
    // The lists come from database.taskInfoQueries rather than from this instance's fields. The +
    // joins both lists into one, so queries from selectAll and from selectByTaskId are both told
    // to re-run after the write.
    notifyQueries(-217_265_039) {
      database.taskInfoQueries.queryListeners + database.taskInfoQueries.allListeners
    }
  }

}
