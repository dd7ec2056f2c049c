/*
 * Stores task state change events and serves live queries over them through a SQLDelight driver.
 * Each read method returns a Query that registers in one of six listener lists, and both writes,
 * insert and deleteByTaskId, notify all six so every open query re-runs. UUIDs, timestamps and
 * TaskState values pass through the column adapters on database.taskStateEventAdapter in both
 * directions, so the encode used on write must match the decode used on read. The current-state
 * reads pick the single row with the greatest stored timestamp for a task.
 */
package app.db.queries2

import app.address.TaskStateEvent
import app.address.TaskStateQueries
import com.evteren.commonDomain.entity.task.TaskState
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class TaskStateEventQueries(
    internal val database: AppDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), TaskStateQueries {
    /**
     * Holds the live selectAll queries. Copy-on-write lets a notification iterate while queries
     * are added or removed.
     */
    internal val allEventListeners: MutableList<Query<*>> = CopyOnWriteArrayList()


    internal val eventsByTaskListeners: MutableList<Query<*>> = CopyOnWriteArrayList()


    internal val taskStateListeners: MutableList<Query<*>> = CopyOnWriteArrayList()


    internal val currentStateListeners: MutableList<Query<*>> = CopyOnWriteArrayList()


    internal val currentEventListeners: MutableList<Query<*>> = CopyOnWriteArrayList()


    internal val insertedEventListeners: MutableList<Query<*>> = CopyOnWriteArrayList()


    override fun insert(
        taskId: UUID,
        timestamp: ZonedDateTime,
        fromState: TaskState,
        toState: TaskState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?
    ) {
        // INSERT OR REPLACE turns a clash on a unique key into a replacement of the old row
        // instead of an error. Which columns are unique is set by the table schema.
        driver.execute(
            -15987402, """
    |INSERT OR REPLACE INTO TaskStateEventDb(
    |    taskId,
    |    timestamp,
    |    fromState,
    |    toState,
    |    latitude,
    |    longitude,
    |    isSynchronized
    |)VALUES(?,?,?,?,?,?,?)
  """.trimMargin(), 7
        ) {
            // Non-string values are encoded to text here, and each must decode with the matching
            // adapter in the readers below.
            bindString(1, database.taskStateEventAdapter.taskIdAdapter.encode(taskId))
            bindString(
                2,
                database.taskStateEventAdapter.timestampAdapter.encode(timestamp)
            )
            bindString(
                3,
                database.taskStateEventAdapter.fromStateAdapter.encode(fromState)
            )
            bindString(
                4,
                database.taskStateEventAdapter.toStateAdapter.encode(toState)
            )
            bindDouble(5, latitude)
            bindDouble(6, longitude)
            // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and
            // null stays NULL. The readers turn it back with it == 1L.
            bindLong(
                7,
                if (isSynchronized == null) null else if (isSynchronized) 1L else 0L
            )
        }
        // All six lists are notified because a new row can change the result of every read,
        // including which event is latest for its task.
        notifyQueries(-15987402) { allEventListeners + eventsByTaskListeners + taskStateListeners + currentStateListeners + currentEventListeners + insertedEventListeners }
    }


    /**
     * Columns are read by position, 0 to 6, so the mapper depends on the table's column order. Any
     * stored value other than 1 in column 6 reads back as false.
     */
    override fun selectAll(): Query<TaskStateEvent> =
        Query(1772122659, allEventListeners, driver, "TaskStateEventDb.sq", "selectAll", "SELECT * FROM TaskStateEventDb") { cursor ->
            TaskStateEvent(
                database.taskStateEventAdapter.taskIdAdapter.decode(cursor.getString(0)!!),
                database.taskStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
                database.taskStateEventAdapter.fromStateAdapter.decode(cursor.getString(2)!!),
                database.taskStateEventAdapter.toStateAdapter.decode(cursor.getString(3)!!),
                cursor.getDouble(4)!!,
                cursor.getDouble(5)!!,
                cursor.getLong(6)?.let { it == 1L }
            )
        }

    override fun deleteByTaskId(taskId: UUID) {
        driver.execute(-1773153089, """DELETE FROM TaskStateEventDb WHERE taskId = ?""", 1) {
            bindString(
                1,
                database.taskStateEventAdapter.taskIdAdapter.encode(taskId)
            )
        }
        // Deleting a task's events can empty or change every read, so the same six lists are
        // notified as after insert.
        notifyQueries(-1773153089) { allEventListeners + eventsByTaskListeners + taskStateListeners + currentStateListeners + currentEventListeners + insertedEventListeners }
    }

    /**
     * Returns the task's latest event by timestamp, at most one row. The result is empty when the
     * task has no events.
     */
    override fun selectCurrentStateEvent(taskId: UUID): Query<TaskStateEvent> =
        SelectCurrentStateEventQuery(taskId) { cursor ->
            TaskStateEvent(
                database.taskStateEventAdapter.taskIdAdapter.decode(cursor.getString(0)!!),
                database.taskStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
                database.taskStateEventAdapter.fromStateAdapter.decode(cursor.getString(2)!!),
                database.taskStateEventAdapter.toStateAdapter.decode(cursor.getString(3)!!),
                cursor.getDouble(4)!!,
                cursor.getDouble(5)!!,
                cursor.getLong(6)?.let { it == 1L }
            )
        }

    /**
     * last_insert_rowid is tied to the database connection. This returns the row most recently
     * inserted on that connection, or nothing if no insert happened there. With INSERT OR REPLACE,
     * the replacing row is the one found.
     */
    override fun selectInserted(): Query<TaskStateEvent> =
        Query(
            421334486,
            insertedEventListeners,
            driver,
            "TaskStateEventDb.sq",
            "selectInserted",
            """SELECT *
|FROM TaskStateEventDb
|WHERE rowid = (SELECT last_insert_rowid())""".trimMargin()
        ) { cursor ->
            TaskStateEvent(
                database.taskStateEventAdapter.taskIdAdapter.decode(cursor.getString(0)!!),
                database.taskStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
                database.taskStateEventAdapter.fromStateAdapter.decode(cursor.getString(2)!!),
                database.taskStateEventAdapter.toStateAdapter.decode(cursor.getString(3)!!),
                cursor.getDouble(4)!!,
                cursor.getDouble(5)!!,
                cursor.getLong(6)?.let { it == 1L }
            )
        }

    /**
     * Only the toState column is selected, so the mapper reads column 0. An empty result means the
     * task has no events.
     */
    override fun selectCurrentState(taskId: UUID): Query<TaskState> =
        SelectCurrentStateQuery(taskId) { cursor ->
            database.taskStateEventAdapter.toStateAdapter.decode(cursor.getString(0)!!)
        }

    override fun selectEventByTask(taskId: UUID): Query<TaskStateEvent> =
        SelectEventByTaskQuery(taskId) { cursor ->
            TaskStateEvent(
                database.taskStateEventAdapter.taskIdAdapter.decode(cursor.getString(0)!!),
                database.taskStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
                database.taskStateEventAdapter.fromStateAdapter.decode(cursor.getString(2)!!),
                database.taskStateEventAdapter.toStateAdapter.decode(cursor.getString(3)!!),
                cursor.getDouble(4)!!,
                cursor.getDouble(5)!!,
                cursor.getLong(6)?.let { it == 1L }
            )
        }

    private inner class SelectEventByTaskQuery<out T : Any>(
        internal val taskId: UUID,
        mapper: (SqlCursor) -> T
    ) : Query<T>(eventsByTaskListeners, mapper) {
        /**
         * The taskId is encoded with the same adapter as on insert, because the WHERE clause
         * compares against the stored text.
         */
        override fun execute(): SqlCursor {
            return driver.executeQuery(
                1803586616,
                """SELECT * FROM TaskStateEventDb WHERE taskId = ?""",
                1
            ) {
                bindString(
                    1,
                    database.taskStateEventAdapter.taskIdAdapter.encode(taskId)
                )
            }
        }

        override fun toString(): String = "TaskStateEventDb.sq:selectEventByTask"
    }

    private inner class SelectCurrentStateQuery<out T : Any>(
        internal val taskId: UUID,
        mapper: (SqlCursor) -> T
    ) : Query<T>(currentStateListeners, mapper) {
        /**
         * Here "latest" means the greatest value in the timestamp column as stored by
         * timestampAdapter. Rows with equal timestamps come back in no fixed order, so either may
         * be returned.
         */
        override fun execute(): SqlCursor {
            return driver.executeQuery(
                300422230, """SELECT toState
|FROM TaskStateEventDb
|WHERE taskId = ?
|ORDER BY timestamp DESC
|LIMIT 1""".trimMargin(), 1
            ) {
                bindString(
                    1,
                    database.taskStateEventAdapter.taskIdAdapter.encode(taskId)
                )
            }
        }

        override fun toString(): String = "TaskStateEventDb.sq:selectCurrentState"
    }

    private inner class SelectCurrentStateEventQuery<out T : Any>(
        internal val taskId: UUID,
        mapper: (SqlCursor) -> T
    ) : Query<T>(currentEventListeners, mapper) {
        /**
         * Runs the same query as SelectCurrentStateQuery but selects every column, so it feeds the
         * full-row mapper and registers in currentEventListeners.
         */
        override fun execute(): SqlCursor {
            return driver.executeQuery(
                -1765231644, """SELECT *
|FROM TaskStateEventDb
|WHERE taskId = ?
|ORDER BY timestamp DESC
|LIMIT 1""".trimMargin(), 1
            ) {
                bindString(
                    1,
                    database.taskStateEventAdapter.taskIdAdapter.encode(taskId)
                )
            }
        }

        override fun toString(): String = "TaskStateEventDb.sq:selectCurrentStateEvent"
    }

}
