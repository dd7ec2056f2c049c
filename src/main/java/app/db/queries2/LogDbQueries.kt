/*
 * Writes one log entry into LogDb and offers a query for the rowid of the last insert. insertLog
 * binds fifteen values in column order. It encodes the entry kind and the creation time through
 * the database's log adapters, then passes only the listeners list reached through
 * database.logQueries to notifyQueries. lastInsertRowId registers its queries on rowIdQueries,
 * which is a separate list that insertLog never hands to notifyQueries.
 */
package app.db.queries2

import app.address.LogDbQueriesApi
import app.core.entity.EntryKind
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.time.ZonedDateTime
import java.util.concurrent.CopyOnWriteArrayList

class LogDbQueries(

    val database: AppDatabase,

    val driver: SqlDriver

) : TransacterImpl(driver),

    LogDbQueriesApi {

    /**
     * Holds the queries to re-run after a log insert. The copy-on-write list lets registration
     * happen while a notification is walking it.
     */
    val listeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    /**
     * Receives every Query made by lastInsertRowId.
     */
    val rowIdQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

    override fun insertLog(

        applicationName: String,

        appVersion: String,

        osVersion: String,

        deviceModel: String,

        deviceType: String,

        environment: String,

        engineerName: String,

        userId: String,

        source: String,

        logGroup: String,

        type: EntryKind,

        message: String,

        stackTrace: String?,

        created: ZonedDateTime,

        location: String

    ) {

        // The negative statement id is reused in notifyQueries below, so both calls refer to the
        // same statement.
        driver.execute(
            - 1261111440,
            "INSERT OR REPLACE INTO LogDb(\n" +
            "   applicationName,\n" +
            "   appVersion,\n" +
            "   osVersion,\n" +
            "   deviceModel,\n" +
            "   deviceType,\n" +
            "   environment,\n" +
            "   engineerName,\n" +
            "   userId,\n" +
            "   source,\n" +
            "   logGroup,\n" +
            "   type,\n" +
            "   message,\n" +
            "   stackTrace,\n" +
            "   created,\n" +
            "   location\n" +
            ")VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
             15
        ) {

            bindString(1, applicationName)

            bindString(2, appVersion)

            bindString(3, osVersion)

            bindString(4, deviceModel)

            bindString(5, deviceType)

            bindString(6, environment)

            bindString(7, engineerName)

            bindString(8, userId)

            bindString(9, source)

            bindString(10, logGroup)

            // The parameter `type` is non-null, so the adapter always runs and the column never
            // gets NULL from this call.
            bindString(
                11,
                database.logAdapter.typeAdapter.encode(type)
            )

            bindString(12, message)

            // stackTrace is the only nullable parameter, and a null here binds SQL NULL.
            bindString(13, stackTrace)

            // created is stored as the string the adapter makes, so reads must decode it with the
            // same adapter.
            bindString(

                14,

                database.logAdapter.createdAdapter.encode(created)

            )

            bindString(15, location)

        }

        notifyQueries(-1261111440) {

            database.logQueries.listeners

        }

    }

    /**
     * SQLite's last_insert_rowid() gives the rowid of the most recent successful insert on the
     * same connection, and 0 if there was none. LastInsertRowIdMapper reads that single column.
     */
    override fun lastInsertRowId(): Query<Long> {

        return Query(

            -1575283347,

            rowIdQueries,

            driver,

            "LogDb.sq",

            "rowId",

            "SELECT last_insert_rowid()",

            LastInsertRowIdMapper

        )

    }

}
