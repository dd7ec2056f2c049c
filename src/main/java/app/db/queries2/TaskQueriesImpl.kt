/*
 * Gives TaskDao access to the TaskDB table through a SqlDriver. Three selects return lazy Query
 * objects, and insert and deleteById change rows and then ask listener lists to re-run their
 * queries. Each select registers on its own CopyOnWriteArrayList, so a query executed again after
 * a notification reads the current rows. Reads and writes store values the same way: UUIDs,
 * timestamps and SignOffConfig go through database.signatureAdapter as strings and booleans as 0
 * or 1. TaskCursorMapper with TaskMapper turns every row back into a TaskDb.
 */
package app.db.queries2

import app.address.TaskDao
import app.address.TaskDb
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class TaskQueriesImpl(
    val database: AppDatabase,
    private val driver: SqlDriver,
) : TransacterImpl(driver),
    TaskDao {

    /**
     * Every Query built by selectByTaskId is registered in this list. A copy-on-write list allows
     * registration while a notification iterates it.
     */
    internal val taskIdListeners = CopyOnWriteArrayList<Query<*>>()

    /**
     * Nothing runs until the Query is executed. Each row is then decoded by a new TaskCursorMapper
     * wrapping a new TaskMapper.
     */
    override fun selectByTaskId(taskId: UUID): Query<TaskDb> {
        return TaskIdQuery(taskId) { cursor ->
            TaskCursorMapper(TaskMapper(), this).invoke(cursor)
        }
    }

    /**
     * Listener list for queries made by selectAll.
     */
    internal val allTaskListeners = CopyOnWriteArrayList<Query<*>>()

    /**
     * Uses the library's Query factory with a statement identifier, listener list, file and label
     * names and plain SQL. Rows map as in the other selects.
     */
    override fun selectAll(): Query<TaskDb> {
        return Query(-878626388, allTaskListeners, driver, "TaskDb.sq", "selectAll", "SELECT * FROM TaskDB") { cursor ->
            TaskCursorMapper(TaskMapper(), this).invoke(cursor)
        }
    }

    /**
     * Binding is positional: index n fills the nth column named in the statement. Columns and
     * binders must therefore change together.
     */
    override fun insert(TaskDB: TaskDb) {
        driver.execute(676415999, """INSERT OR REPLACE INTO TaskDB(
    taskId,
    cni,
    ticketId,
    initialTicketCreation,
    priority,
    vipStatus,
    escalated,
    issueDescription,
    planedBeginTime,
    estimatedDuration,
    lsdt,
    category,
    subCategory,
    signOffConfig,
    cne,
    shortDescription,
    zoneId,
    cneParent
)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 18) {
            bindString(1, database.signatureAdapter.taskIdAdapter.encode(TaskDB.taskId))
            bindLong(2, TaskDB.cni)
            bindLong(3, TaskDB.ticketId)
            // Nullable timestamps are encoded only when present, and a null binds SQL NULL.
            bindString(4, TaskDB.initialTicketCreation?.let { database.signatureAdapter.initialTicketCreationAdapter.encode(it) })
            bindLong(5, TaskDB.priority?.toLong())
            // A true value binds 1 and false binds 0, matching the == 1L test TaskCursorMapper
            // applies on read.
            bindLong(6, TaskDB.vipStatus?.let { if (it) 1L else 0L })
            bindLong(7, TaskDB.escalated?.let { if (it) 1L else 0L })
            bindString(8, TaskDB.issueDescription)
            bindString(9, TaskDB.plannedBeginTime?.let { database.signatureAdapter.plannedBeginTimeAdapter.encode(it) })
            bindLong(10, TaskDB.estimatedDuration)
            bindString(11, TaskDB.lastStatusDateTime?.let { database.signatureAdapter.lastStatusDateTimeAdapter.encode(it) })
            bindString(12, TaskDB.category)
            bindString(13, TaskDB.subCategory)
            // signOffConfig is non-null, so it is always encoded.
            bindString(14, database.signatureAdapter.signOffConfigAdapter.encode(TaskDB.signOffConfig))
            bindString(15, TaskDB.cne)
            bindString(16, TaskDB.shortDescription)
            bindString(17, TaskDB.zoneId)
            bindString(18, TaskDB.cneParent)
        }
        // A new query that reads TaskDB must add its listener list here and in deleteById, or it
        // will not refresh. Inside a transaction the notification waits for the commit.
        notifyQueries(676415999) {
            // The lists are read from database.accountQueries and database.calendarQueries at
            // notification time. The + operator joins them into one new list on each call.
            database.accountQueries.partsListeners +
                database.accountQueries.ticketPartsListeners +
                database.accountQueries.partByIdListeners +
                database.calendarQueries.appointmentListeners +
                database.calendarQueries.taskIdListeners +
                database.calendarQueries.allTaskListeners
        }
    }

    /**
     * Deleting an id with no row changes nothing, yet the same lists are still notified below.
     */
    override fun deleteById(taskId: UUID) {
        driver.execute(1952972374, """DELETE FROM TaskDB WHERE taskId = ?""", 1) {
            bindString(1, database.signatureAdapter.taskIdAdapter.encode(taskId))
        }
        // This matches the lists insert notifies, so both kinds of change refresh the same
        // queries.
        notifyQueries(1952972374) {
            database.accountQueries.partsListeners +
                database.accountQueries.ticketPartsListeners +
                database.accountQueries.partByIdListeners +
                database.calendarQueries.appointmentListeners +
                database.calendarQueries.taskIdListeners +
                database.calendarQueries.allTaskListeners
        }
    }

    /**
     * Listener list for queries made by selectByAppointment.
     */
    internal val appointmentListeners = CopyOnWriteArrayList<Query<*>>()

    /**
     * Returns tasks linked to the appointment through the join table, mapped with the same cursor
     * mapper as the other selects.
     */
    override fun selectByAppointment(appointmentId: UUID): Query<TaskDb> {
        return AppointmentTaskQuery(appointmentId) { cursor ->
            TaskCursorMapper(TaskMapper(), this).invoke(cursor)
        }
    }

    private inner class TaskIdQuery<out T : Any>(
        private val taskId: UUID,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(taskIdListeners, mapper) {
        /**
         * Encodes taskId with the same adapter insert uses, so the stored and searched strings
         * match.
         */
        override fun execute(): SqlCursor {
            return driver.executeQuery(-1360618612, """SELECT *
FROM TaskDB
WHERE taskId = ?""", 1) {
                bindString(1, database.signatureAdapter.taskIdAdapter.encode(taskId))
            }
        }

        override fun toString(): String = "TaskDb.sq:selectByTaskId"
    }

    private inner class AppointmentTaskQuery<out T : Any>(
        private val appointmentId: UUID,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(appointmentListeners, mapper) {
        override fun execute(): SqlCursor {
            // A task with no Appointment_TaskDB link never appears, and a task linked twice to the
            // same appointment appears twice.
            return driver.executeQuery(-111011565, """SELECT
        TaskDB.*
FROM
    TaskDB
INNER JOIN
    Appointment_TaskDB
 ON Appointment_TaskDB.taskId = TaskDB.taskId
WHERE Appointment_TaskDB.appointmentId =?""", 1) {
                // The appointment id is encoded with appointmentTaskAdapter, the join table's
                // adapter, not signatureAdapter.
                bindString(1, database.appointmentTaskAdapter.appointmentIdAdapter.encode(appointmentId))
            }
        }

        override fun toString(): String = "TaskDb.sq:selectByAppointment"
    }
}
