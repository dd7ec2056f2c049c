/*
 * Reads and writes appointment state-change events in the AppointmentStateEventDb table through a
 * SqlDriver. Each read returns a Query that decodes cursor columns 0 to 6 with the column adapters
 * held by database, then passes them to a caller-supplied mapper lambda or to the default
 * AppointmentStateEventDb constructor. Each Query registers on one of the CopyOnWriteArrayList
 * listener fields. insert and deleteByAppointmentId write through the driver and then call
 * notifyQueries with all seven lists, so observed queries re-run after any change.
 */
package app.db.queries2

import app.address.AppointmentStateEventDb
import app.address.AppointmentQueries2
import com.evteren.commonDomain.entity.task.AppointmentState
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Extends TransacterImpl, so writes can run inside a transaction, and notifyQueries waits until
 * that transaction finishes before telling listeners.
 */
class AppointmentStateEventQueriesImpl(
    internal val database: AppDatabase,
    private val driver: SqlDriver,
) : TransacterImpl(driver), AppointmentQueries2 {
    /**
     * Query objects for one appointment's events add themselves here when observed. A
     * copy-on-write list lets notification iterate a snapshot while listeners are added or removed
     * on other threads.
     */
    internal val eventByAppointmentListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val allEventsListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val stateListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val timelineListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val currentStateListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val currentStateEventListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    /**
     * Backs selectInserted; every write notifies it along with the other lists.
     */
    internal val insertedListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    /**
     * Convenience overload that builds an AppointmentStateEventDb from each row.
     */
    override fun selectEventByAppointment(appointmentId: UUID):
            Query<AppointmentStateEventDb> = selectEventByAppointment(appointmentId) { appointmentId_, timestamp,
        fromState, toState, latitude, longitude, isSynchronized ->
        AppointmentStateEventDb(
            appointmentId_,
            timestamp,
            fromState,
            toState,
            latitude,
            longitude,
            isSynchronized
        )
    }

    /**
     * UUID, timestamp and both states are stored as text and decoded through their adapters;
     * latitude and longitude are read directly. A SQL NULL in columns 0 to 5 throws
     * NullPointerException at the !!. Column 6 maps 1 to true, any other number to false, and NULL
     * to null.
     */
    override fun <T : Any> selectEventByAppointment(appointmentId: UUID, mapper: (
        appointmentId: UUID,
        timestamp: ZonedDateTime,
        fromState: AppointmentState,
        toState: AppointmentState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?,
    ) -> T): Query<T> = EventByAppointmentQuery(appointmentId) { cursor ->
        mapper(
            database.appointmentStateEventAdapter.appointmentIdAdapter.decode(cursor.getString(0)!!),
            database.appointmentStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
            database.appointmentStateEventAdapter.fromStateAdapter.decode(cursor.getString(2)!!),
            database.appointmentStateEventAdapter.toStateAdapter.decode(cursor.getString(3)!!),
            cursor.getDouble(4)!!,
            cursor.getDouble(5)!!,
            cursor.getLong(6)?.let { it == 1L }
        )
    }

    /**
     * Same default row type as the other no-mapper overloads.
     */
    override fun selectAll(): Query<AppointmentStateEventDb> = selectAll { appointmentId, timestamp,
        fromState, toState, latitude, longitude, isSynchronized ->
        AppointmentStateEventDb(
            appointmentId,
            timestamp,
            fromState,
            toState,
            latitude,
            longitude,
            isSynchronized
        )
    }

    /**
     * Takes no parameters, so a plain Query with a fixed SQL string is enough. Column positions
     * rely on SELECT * returning columns in table order, matching the order insert writes them.
     */
    override fun <T : Any> selectAll(mapper: (
        appointmentId: UUID,
        timestamp: ZonedDateTime,
        fromState: AppointmentState,
        toState: AppointmentState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?,
    ) -> T): Query<T> = Query(1350953753, allEventsListeners, driver, "AppointmentStateEventDb.sq",
        "selectAll", "SELECT * FROM AppointmentStateEventDb") { cursor ->
        mapper(
            database.appointmentStateEventAdapter.appointmentIdAdapter.decode(cursor.getString(0)!!),
            database.appointmentStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
            database.appointmentStateEventAdapter.fromStateAdapter.decode(cursor.getString(2)!!),
            database.appointmentStateEventAdapter.toStateAdapter.decode(cursor.getString(3)!!),
            cursor.getDouble(4)!!,
            cursor.getDouble(5)!!,
            cursor.getLong(6)?.let { it == 1L }
        )
    }

    /**
     * Returns the latest event's full row for one appointment, or no row if it has none.
     */
    override fun selectCurrentStateEvent(appointmentId: UUID):
            Query<AppointmentStateEventDb> = selectCurrentStateEvent(appointmentId) { appointmentId_, timestamp,
        fromState, toState, latitude, longitude, isSynchronized ->
        AppointmentStateEventDb(
            appointmentId_,
            timestamp,
            fromState,
            toState,
            latitude,
            longitude,
            isSynchronized
        )
    }

    /**
     * Decodes the same seven columns as selectEventByAppointment, but through
     * CurrentStateEventQuery, so the result has at most one row.
     */
    override fun <T : Any> selectCurrentStateEvent(appointmentId: UUID, mapper: (
        appointmentId: UUID,
        timestamp: ZonedDateTime,
        fromState: AppointmentState,
        toState: AppointmentState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?,
    ) -> T): Query<T> = CurrentStateEventQuery(appointmentId) { cursor ->
        mapper(
            database.appointmentStateEventAdapter.appointmentIdAdapter.decode(cursor.getString(0)!!),
            database.appointmentStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
            database.appointmentStateEventAdapter.fromStateAdapter.decode(cursor.getString(2)!!),
            database.appointmentStateEventAdapter.toStateAdapter.decode(cursor.getString(3)!!),
            cursor.getDouble(4)!!,
            cursor.getDouble(5)!!,
            cursor.getLong(6)?.let { it == 1L }
        )
    }

    override fun selectInserted(): Query<AppointmentStateEventDb> = selectInserted { appointmentId,
        timestamp, fromState, toState, latitude, longitude, isSynchronized ->
        AppointmentStateEventDb(
            appointmentId,
            timestamp,
            fromState,
            toState,
            latitude,
            longitude,
            isSynchronized
        )
    }

    /**
     * last_insert_rowid() is scoped to the database connection, so this finds the row just written
     * only when it runs on the same connection after insert. Before any insert the value is 0 and
     * no row matches.
     */
    override fun <T : Any> selectInserted(mapper: (
        appointmentId: UUID,
        timestamp: ZonedDateTime,
        fromState: AppointmentState,
        toState: AppointmentState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?,
    ) -> T): Query<T> = Query(581615264, insertedListeners, driver, "AppointmentStateEventDb.sq",
        "selectInserted", """
        |SELECT *
        |FROM AppointmentStateEventDb
        |WHERE rowid = (SELECT last_insert_rowid())""".trimMargin()) { cursor ->
        mapper(
            database.appointmentStateEventAdapter.appointmentIdAdapter.decode(cursor.getString(0)!!),
            database.appointmentStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
            database.appointmentStateEventAdapter.fromStateAdapter.decode(cursor.getString(2)!!),
            database.appointmentStateEventAdapter.toStateAdapter.decode(cursor.getString(3)!!),
            cursor.getDouble(4)!!,
            cursor.getDouble(5)!!,
            cursor.getLong(6)?.let { it == 1L }
        )
    }

    /**
     * Only toState is selected, so the mapper decodes column 0 alone. An appointment with no
     * events gives an empty result rather than a default state.
     */
    override fun selectCurrentState(appointmentId: UUID): Query<AppointmentState> {
        return CurrentStateQuery(appointmentId) { cursor ->
            database.appointmentStateEventAdapter.toStateAdapter.decode(cursor.getString(0)!!)
        }
    }

    override fun insert(
        appointmentId: UUID,
        timestamp: ZonedDateTime,
        fromState: AppointmentState,
        toState: AppointmentState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?,
    ) {
        // With INSERT OR REPLACE, a row that clashes with a uniqueness constraint on the table
        // replaces the old row instead of making the statement fail.
        driver.execute(657749420,
                """INSERT OR REPLACE INTO AppointmentStateEventDb(
     |    appointmentId,
     |    timestamp,
     |    fromState,
     |    toState,
     |    latitude,
     |    longitude,
     |    isSynchronized
     |)VALUES(?,?,?,?,?,?,?)""".trimMargin(), 7) {
            bindString(1, database.appointmentStateEventAdapter.appointmentIdAdapter.encode(appointmentId))
            bindString(2, database.appointmentStateEventAdapter.timestampAdapter.encode(timestamp))
            bindString(3, database.appointmentStateEventAdapter.fromStateAdapter.encode(fromState))
            bindString(4, database.appointmentStateEventAdapter.toStateAdapter.encode(toState))
            bindDouble(5, latitude)
            bindDouble(6, longitude)
            // The nullable flag is stored as 1, 0 or NULL. For example, true binds 1L, false binds
            // 0L, and null binds NULL, which reads back as null.
            bindLong(7, isSynchronized?.let { if (it) 1L else 0L })
        }
        // Every listener list is passed, so any observed query on this table re-runs after the
        // write. The lambda reads the lists through database.appointmentStateEventQueries when the
        // notification is delivered.
        notifyQueries(657749420, {database.appointmentStateEventQueries.eventByAppointmentListeners +
                database.appointmentStateEventQueries.allEventsListeners +
                database.appointmentStateEventQueries.stateListeners +
                database.appointmentStateEventQueries.timelineListeners +
                database.appointmentStateEventQueries.currentStateListeners +
                database.appointmentStateEventQueries.currentStateEventListeners +
                database.appointmentStateEventQueries.insertedListeners})
    }

    /**
     * Deletes all events for one appointment. An id with no rows deletes nothing but still
     * notifies all listener lists.
     */
    override fun deleteByAppointmentId(appointmentId: UUID) {
        driver.execute(816877167,
            """DELETE FROM AppointmentStateEventDb WHERE appointmentId = ?""", 1) {
            bindString(1, database.appointmentStateEventAdapter.appointmentIdAdapter.encode(appointmentId))
        }
        // Uses the same seven lists as insert, so a deletion refreshes every observed query over
        // this table.
        notifyQueries(816877167, {database.appointmentStateEventQueries.eventByAppointmentListeners +
                database.appointmentStateEventQueries.allEventsListeners +
                database.appointmentStateEventQueries.stateListeners +
                database.appointmentStateEventQueries.timelineListeners +
                database.appointmentStateEventQueries.currentStateListeners +
                database.appointmentStateEventQueries.currentStateEventListeners +
                database.appointmentStateEventQueries.insertedListeners})
    }

    /**
     * A Query subclass keeps appointmentId, so execute can bind it again each time the query
     * re-runs after a notification.
     */
    private inner class EventByAppointmentQuery<out T : Any>(
        val appointmentId: UUID,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(eventByAppointmentListeners, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(297230806, """SELECT * FROM AppointmentStateEventDb WHERE appointmentId = ?""",
                1) {
            bindString(1,
                database.appointmentStateEventAdapter.appointmentIdAdapter.encode(appointmentId))
        }

        /**
         * The label names the .sq file and query, and shows up when the query object is printed.
         */
        override fun toString(): String = "AppointmentStateEventDb.sq:selectEventByAppointment"
    }

    /**
     * Registers on currentStateListeners, so writes through insert or deleteByAppointmentId make
     * observers fetch the state again.
     */
    private inner class CurrentStateQuery<out T : Any>(
        val appointmentId: UUID,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(currentStateListeners, mapper) {
        /**
         * The newest event is picked by ORDER BY timestamp DESC LIMIT 1. The timestamps are
         * compared as stored text, so the order follows how timestampAdapter encodes them. When
         * two events share a timestamp, SQLite decides which one is returned.
         */
        override fun execute(): SqlCursor = driver.executeQuery(1211912224, """
        |SELECT toState
        |FROM AppointmentStateEventDb
        |WHERE appointmentId = ?
        |ORDER BY timestamp DESC
        |LIMIT 1""".trimMargin(), 1) {
            bindString(1,
                database.appointmentStateEventAdapter.appointmentIdAdapter.encode(appointmentId))
        }

        override fun toString(): String = "AppointmentStateEventDb.sq:selectCurrentState"
    }

    private inner class CurrentStateEventQuery<out T : Any>(
        val appointmentId: UUID,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(currentStateEventListeners, mapper) {
        /**
         * Uses the same ordering as CurrentStateQuery but returns the whole row, so the caller
         * also gets the location and sync flag of the latest transition.
         */
        override fun execute(): SqlCursor = driver.executeQuery(999573082, """
        |SELECT *
        |FROM AppointmentStateEventDb
        |WHERE appointmentId = ?
        |ORDER BY timestamp DESC
        |LIMIT 1""".trimMargin(), 1) {
            bindString(1,
                database.appointmentStateEventAdapter.appointmentIdAdapter.encode(appointmentId))
        }

        override fun toString(): String = "AppointmentStateEventDb.sq:selectCurrentStateEvent"
    }
}
