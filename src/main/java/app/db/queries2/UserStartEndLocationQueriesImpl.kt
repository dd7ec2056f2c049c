/*
 * Stores start and end location enumeration strings per user profile in UserStartEndLocationDb and
 * returns them as observable SQLDelight queries. insert writes a row with INSERT OR REPLACE and
 * then notifies a listener list. selectStartEndLocations builds a query on this class's queries
 * list, and its SELECT runs again when that list is notified. The profile id passes through
 * userStartEndLocationAdapter on write and on read, so both sides depend on one encoding.
 */
package app.db.queries2

import app.address.SignatureRepository
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class UserStartEndLocationQueriesImpl(
    val database: AppDatabase,
    val driver: SqlDriver
) : TransacterImpl(driver), SignatureRepository {

    /**
     * Listener list for SelectStartEndLocationByIdQuery. CopyOnWriteArrayList lets registrations
     * change while a notification iterates over a snapshot.
     */
    val queries: MutableList<Query<*>> = CopyOnWriteArrayList()

    override fun insert(userProfileId: UUID, enumeration: String) {

        driver.execute(
            identifier = -1985667541,
            sql = """INSERT OR REPLACE INTO UserStartEndLocationDb(
            |    userProfileId,
            |    enumeration
            |)VALUES(?,?)
          """.trimMargin(),
            parameters = 2
        ) {
            bindString(1, database.userStartEndLocationAdapter.userProfileIdAdapter.encode(userProfileId))
            bindString(2, enumeration)
        }

        // The list is resolved inside database.skillQueries.run, so the name queries binds to that
        // object's member if it has one and otherwise to this class's list. Inside a transaction
        // the notification waits for commit.
        notifyQueries(-1985667541) {
            database.skillQueries.run {
                queries
            }
        }
    }

    override fun selectStartEndLocations(userProfileId: UUID): Query<String> {
        return SelectStartEndLocationByIdQuery(userProfileId, StartEndEnumerationMapper)
    }

    inner class SelectStartEndLocationByIdQuery<T : Any>(
        val userProfileId: UUID,
        mapper: (SqlCursor) -> T
    ) : Query<T>(queries, mapper) {
        override fun execute(): SqlCursor {
            return driver.executeQuery(
                identifier = -625791897,
                sql = """SELECT enumeration
                    |FROM UserStartEndLocationDb
                    |WHERE userProfileId = ?
                """.trimMargin(),
                parameters = 1,
                binders = BindStartEndUserProfileId()
            )
        }

        override fun toString(): String = "UserStartEndLocationDb.sq:selectStartEndLocationDbById"

        private inner class BindStartEndUserProfileId : (SqlPreparedStatement) -> Unit {
            override fun invoke(st: SqlPreparedStatement) {
                return st.bindString(
                    1,
                    database.userStartEndLocationAdapter.userProfileIdAdapter.encode(
                        userProfileId
                    )
                )
            }
        }
    }

    private object StartEndEnumerationMapper : (SqlCursor) -> String {
        /**
         * Reads the single selected column; a NULL enumeration throws NullPointerException.
         */
        override fun invoke(it: SqlCursor): String = it.getString(0)!!
    }
}
