/*
 * Keeps per-task history entries in TaskHistoryDB. insert upserts one entry and notifies both
 * listener lists, while queryByTaskId builds a lookup query that registers only in
 * taskIdListeners. The task id is stored as a string through the taskHistory adapter in both
 * directions, and TaskHistoryRowMapper turns result rows into TaskHistoryDb.
 */
package app.db.queries2

import app.address.DeviceQueries
import app.address.TaskHistoryDb
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class TaskHistoryQueriesImpl(
  val database: AppDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver), DeviceQueries {
  val listeners: MutableList<Query<*>> = CopyOnWriteArrayList()
  val taskIdListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * A null taskId selects the entries whose taskId is NULL rather than returning nothing.
   */
  override fun queryByTaskId(taskId: UUID?): Query<TaskHistoryDb> =
      SelectTaskHistoryByTaskIdQuery(taskId, TaskHistoryRowMapper(TaskHistoryMapper.INSTANCE, this))

  override fun insert(
    taskHistoryId: Long?,
    createdAt: String?,
    title: String?,
    content: String?,
    taskId: UUID?
  ) {
    driver.execute(-1565441979, """
    |INSERT OR REPLACE INTO TaskHistoryDB(
    |    taskHistoryId,
    |    createdAt,
    |    title,
    |    content,
    |    taskId
    |)VALUES(?,?,?,?,?)
    """.trimMargin(), 5) {
      bindLong(1, taskHistoryId)
      bindString(2, createdAt)
      bindString(3, title)
      bindString(4, content)
      bindString(5, taskId?.let { database.taskHistoryAdapter.taskIdAdapter.encode(it) })
    }
    // Both lists are notified, so queries in listeners rerun along with the by-task lookups.
    notifyQueries(-1565441979, { database.taskHistoryQueries.listeners + database.taskHistoryQueries.taskIdListeners })
  }

  /**
   * Registers in taskIdListeners through the Query constructor. The SQL text changes with taskId
   * and the identifier passed to executeQuery is null, so no single cached statement is keyed to
   * this query.
   */
  private inner class SelectTaskHistoryByTaskIdQuery<out T : Any>(
    public val taskId: UUID?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(taskIdListeners, mapper) {
    // a null taskId has to be matched with IS instead of =
    override fun execute(): SqlCursor =
        driver.executeQuery(null, """
    |SELECT * FROM TaskHistoryDB
    |WHERE taskId ${ if (taskId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      // When taskId is null this binds NULL, which pairs with the IS form of the condition.
      bindString(1, taskId?.let { database.taskHistoryAdapter.taskIdAdapter.encode(it) })
    }

    override fun toString(): String = "TaskHistoryDb.sq:selectByTaskId"
  }

  /**
   * Constructor reference to TaskHistoryDb; its parameter order must match the column order
   * TaskHistoryRowMapper reads.
   */
  private object TaskHistoryMapper {
    val INSTANCE: (
      taskHistoryId: Long,
      createdAt: String?,
      title: String?,
      content: String?,
      taskId: UUID?
    ) -> TaskHistoryDb = ::TaskHistoryDb
  }
}
