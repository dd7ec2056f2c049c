/*
 * Stores, updates, deletes and reads buffered synchronization entries in the BufferingDb table
 * through a SQLDelight driver. Each write runs one prepared statement and then calls
 * notifyQueries, so live Query objects registered in the listener lists run their SELECT again.
 * Reads return Query objects that bind their parameters afresh on every execution and map cursor
 * rows to Buffering records or to counts. State, type, parts and fileLocalId pass through the
 * adapters on database.bufferingAdapter both on write and on read, so the stored strings only
 * decode while those adapters keep one encoding.
 */
package app.db.queries2

import app.address.Buffering
import app.address.SynchronizationQueries
import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.db.entity.synchronization.SynchronizationState
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class BufferingQueriesImpl(
    val database: AppDatabase,
    val driver: SqlDriver
) : TransacterImpl(driver), SynchronizationQueries {


    /**
     * Listener lists, one per query family; Query objects built on a list register in it and
     * notifyQueries walks it. CopyOnWriteArrayList lets a registration change while a notification
     * iterates over a snapshot.
     */
    val bufferingQueries: MutableList<Query<*>> =
        CopyOnWriteArrayList()
    val bufferingIdQueries: MutableList<Query<*>> =
        CopyOnWriteArrayList()
    val selectByStateQueries: MutableList<Query<*>> =
        CopyOnWriteArrayList()
    val lastInsertRowIdQueries: MutableList<Query<*>> =
        CopyOnWriteArrayList()
    val elementInStateCountQueries: MutableList<Query<*>> =
        CopyOnWriteArrayList()

    /**
     * last_insert_rowid() is per connection: it gives the rowid of that connection's latest
     * successful INSERT, or 0 if there was none. Read it on the same connection right after
     * insertBuffering, for example inside one transaction. None of the writes here notify
     * lastInsertRowIdQueries, so its listeners never re-run automatically.
     */
    override fun lastInsertRowId(): Query<Long> {
        // A new Query object is built on each call, and every execution runs the SELECT again, so
        // the value reflects the connection at run time rather than at creation.
        return Query(
            1965861935,
            lastInsertRowIdQueries,
            driver,
            "BufferingDb.sq",
            "rowid",
            "SELECT last_insert_rowid()",
            LastInsertRowIdMapper
        )
    }

    override fun deleteById(id: Long) {
        // Deleting an id with no matching row changes nothing, but the notification below still
        // fires.
        driver.execute(
            identifier = 1746458787,
            sql = """DELETE FROM BufferingDb
            |WHERE bufferingId = ?
          """.trimMargin(),
            parameters = 1,
            binders = DeleteBufferingBinder(id)
        )

        // Inside a transaction TransacterImpl holds these notifications until commit, and outside
        // one they fire at once. The lists are gathered inside database.contactQueries.run, so
        // each name resolves against that object first and only then against this class.
        notifyQueries(1746458787) {
            database.contactQueries.run {
                bufferingQueries +
                        bufferingIdQueries +
                        selectByStateQueries +
                        elementInStateCountQueries
            }
        }
    }

    override fun insertBuffering(
        bufferingId: Long?,
        state: SynchronizationState,
        type: SynchronizationType,
        payload: String,
        bufferingResource: ByteArray?,
        url: String,
        bufferingFileLocalPath: String?,
        parts: Map<String, String>,
        bufferingFileLocalId: UUID?
    ) {

        // With INSERT OR REPLACE, a row that clashes on a primary or unique key is deleted and the
        // new row written, so repeating a bufferingId overwrites every column instead of failing.
        driver.execute(
            identifier = -2038573102,
            sql = """INSERT OR REPLACE INTO BufferingDb(
            |    bufferingId,
            |    state,
            |    type,
            |    payload,
            |    resource,
            |    url,
            |    fileLocalPath,
            |    parts,
            |    fileLocalId
            |)VALUES(?,?,?,?,?,?,?,?,?)
          """.trimMargin(),
            parameters = 9,
            binders = InsertBufferingBinder(
                bufferingId,
                this,
                state,
                type,
                payload,
                bufferingResource,
                url,
                bufferingFileLocalPath,
                parts,
                bufferingFileLocalId
            )
        )

        notifyQueries(-2038573102) {
            database.contactQueries.run {
                bufferingQueries +
                        bufferingIdQueries +
                        selectByStateQueries +
                        elementInStateCountQueries
            }
        }
    }

    override fun updateState(state: SynchronizationState, bufferingId: Long) {

        // An absent bufferingId matches no rows and raises no error.
        driver.execute(
            identifier = -1130401406,
            sql = """UPDATE BufferingDb
            |SET state = ?
            |WHERE bufferingId =?
          """.trimMargin(),
            parameters = 2
        ) {
            // State is stored as the adapter's string encoding. selectByState and
            // countByState compare against the same encoding, so all three must use one
            // adapter.
            bindString(
                1,
                database.bufferingAdapter.stateAdapter.encode(state)
            )
            bindLong(2, bufferingId)
        }

        notifyQueries(-1130401406) {
            database.contactQueries.run {
                bufferingQueries +
                        bufferingIdQueries +
                        selectByStateQueries +
                        elementInStateCountQueries
            }
        }
    }

    /**
     * limit feeds SQL LIMIT: 0 gives an empty result and a negative value means no limit in
     * SQLite. With no ORDER BY, which rows fill the limit is not fixed. Columns 0, 1, 2, 3, 5 and
     * 7 are read with !!, so a NULL there throws NullPointerException. Columns 4, 6 and 8 may be
     * null, and fileLocalId is decoded only when present.
     */
    override fun selectByState(
        state: SynchronizationState,
        limit: Long
    ): Query<Buffering> {
        // Reads a BufferingDb row in column order and builds the record from it.
        return SelectByStateQuery(state, limit) { cursor ->
            BufferingRecordFactory(
                cursor.getLong(0)!!,
                database.bufferingAdapter.stateAdapter.decode(cursor.getString(1)!!),
                database.bufferingAdapter.typeAdapter.decode(cursor.getString(2)!!),
                cursor.getString(3)!!,
                cursor.getBytes(4),
                cursor.getString(5)!!,
                cursor.getString(6),
                database.bufferingAdapter.partsAdapter.decode(cursor.getString(7)!!),
                cursor.getString(8)?.let { database.bufferingAdapter.fileLocalIdAdapter.decode(it) }
            )
        }
    }

    override fun countByState(state: SynchronizationState): Query<Long> {
        // COUNT(*) always yields exactly one row, so the mapper never meets null, and a state with
        // no rows counts 0.
        return ElementInStateCountQuery(state, ElementCountMapper)
    }

    /**
     * Binds the id to the DELETE statement's single placeholder.
     */
    private class DeleteBufferingBinder(
        private val bufferingId: Long,
    ) : (SqlPreparedStatement) -> Unit {
        override fun invoke(st: SqlPreparedStatement) {
            return st.bindLong(1, bufferingId)
        }
    }

    /**
     * Holds every insert argument until the driver prepares the statement, then binds them at
     * positions 1 to 9 in the order of the column list. It keeps the queries object only to reach
     * the adapters at bind time.
     */
    private class InsertBufferingBinder(
        private val bufferingId: Long?,
        private val queries: BufferingQueriesImpl,
        private val bufferingState: SynchronizationState,
        private val bufferingType: SynchronizationType,
        private val bufferingPayload: String,
        private val bufferingResource: ByteArray?,
        private val bufferingUrl: String,
        private val bufferingFileLocalPath: String?,
        private val bufferingParts: Map<String, String>,
        private val bufferingFileLocalId: UUID?
    ) : (SqlPreparedStatement) -> Unit {
        override fun invoke(st: SqlPreparedStatement) {
            // A null bufferingId is bound as SQL NULL.
            st.bindLong(1, bufferingId)
            // The let chain only sequences the binds. Each bind returns Unit and the result is
            // dropped, so only the index numbers must match the column list.
            return st.bindString(
                2,
                queries.database.bufferingAdapter.stateAdapter.encode(bufferingState)
            )
            .let { st.bindString(
                    3,
                    queries.database.bufferingAdapter.typeAdapter.encode(bufferingType)
                )
            }
            .let { st.bindString(4, bufferingPayload) }
            .let { st.bindBytes(5, bufferingResource) }
            .let { st.bindString(6, bufferingUrl) }
            .let { st.bindString(7, bufferingFileLocalPath) }
            .let {
                // parts is stored as one string from partsAdapter, and selectByState decodes it
                // with the same adapter.
                st.bindString(
                            8,
                            queries.database.bufferingAdapter.partsAdapter.encode(bufferingParts)
                )
            }
            .let {
                // A missing fileLocalId is bound as NULL without calling the adapter. The nullable
                // resource and fileLocalPath at positions 5 and 7 pass null straight through.
                st.bindString(
                    9,
                    if (bufferingFileLocalId == null) null
                    else
                         queries.database.bufferingAdapter.fileLocalIdAdapter.encode(
                            bufferingFileLocalId
                        )
                )
            }
        }
    }

    /**
     * An inner class, so it uses the driver, database and selectByStateQueries of the enclosing
     * instance. state and limit are captured once and bound again on every execute.
     */
    inner class SelectByStateQuery<out T : Any>(
        val state: SynchronizationState,
        val limit: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(selectByStateQueries, mapper) {
        /**
         * Runs each time the query is read or re-run after a notification, and returns a fresh
         * cursor each time.
         */
        override fun execute(): SqlCursor {
            return driver.executeQuery(
                identifier = 457936792,
                sql = """SELECT * FROM BufferingDb
            |WHERE state = ?
            |LIMIT ?
          """.trimMargin(),
                parameters = 2,
                binders = BindStateAndLimit()
            )
        }

        override fun toString(): String = "BufferingDb.sq:selectByState"

        private inner class BindStateAndLimit : (SqlPreparedStatement) -> Unit {
            override fun invoke(st: SqlPreparedStatement) {
                return st.bindString(
                    1,
                    database.bufferingAdapter.stateAdapter.encode(
                        state
                    )
                )
                .let { st.bindLong(2, limit) }
            }
        }
    }

    /**
     * Same shape as SelectByStateQuery, but registered on elementInStateCountQueries, so only
     * notifications of that list make it re-run.
     */
    inner class ElementInStateCountQuery<out T : Any>(
        val state: SynchronizationState,
        mapper: (SqlCursor) -> T
    ) : Query<T>(elementInStateCountQueries, mapper) {
        override fun execute(): SqlCursor {
            return driver.executeQuery(
                identifier = 200936793,
                sql = """SELECT COUNT(*) FROM BufferingDb WHERE state =?""",
                parameters = 1,
                binders = BindStateForCount()
            )
        }

        override fun toString(): String = "BufferingDb.sq:elementInStateCount"
        private inner class BindStateForCount : (SqlPreparedStatement) -> Unit {
            override fun invoke(st: SqlPreparedStatement) {
                return st.bindString(
                    1,
                    database.bufferingAdapter.stateAdapter.encode(
                        state
                    )
                )
            }
        }
    }

    /**
     * Reads the single COUNT(*) column.
     */
    private object ElementCountMapper : (SqlCursor) -> Long {
        override fun invoke(it: SqlCursor): Long {
            return it.getLong(0)!!
        }
    }

    /**
     * Maps positional cursor values to Buffering by name. Its argument order must match the column
     * indices read in selectByState.
     */
    private object BufferingRecordFactory :
        (Long, SynchronizationState, SynchronizationType, String, ByteArray?, String, String?, Map<String, String>, UUID?) -> Buffering {
        override fun invoke(
            bufferingId: Long,
            state_: SynchronizationState,
            type: SynchronizationType,
            payload: String,
            bufferingResource: ByteArray?,
            url: String,
            bufferingFileLocalPath: String?,
            parts: Map<String, String>,
            bufferingFileLocalId: UUID?
        ): Buffering =
            Buffering(
                bufferingId = bufferingId,
                state = state_,
                type = type,
                payload = payload,
                resource = bufferingResource,
                url = url,
                fileLocalPath = bufferingFileLocalPath,
                parts = parts,
                fileLocalId = bufferingFileLocalId
            )
    }

    /**
     * SELECT last_insert_rowid() always returns one integer row, so the !! never meets null.
     */
    private object LastInsertRowIdMapper : (SqlCursor) -> Long {
        override fun invoke(it: SqlCursor): Long {
            return it.getLong(0)!!
        }
    }
}
