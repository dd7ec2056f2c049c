/*
 * Keeps skill enumeration strings per user profile in UserSkillDb and returns them as observable
 * SQLDelight queries. insert writes or replaces a row and then notifies a listener list.
 * selectSkills returns a query whose SELECT runs again when its list is notified. The profile id
 * is encoded by userSkillAdapter on both write and read, so the two sides only match while that
 * adapter keeps one encoding.
 */
package app.db.queries2

import app.address.NameRepository
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every query made by selectSkills registers here as a listener.
 */
class UserSkillQueriesImpl(
    val database: AppDatabase,
    val driver: SqlDriver
) : TransacterImpl(driver), NameRepository {

    val queries: MutableList<Query<*>> = CopyOnWriteArrayList()

    override fun insert(userProfileId: UUID, enumeration: String) {

        // With INSERT OR REPLACE, a row that clashes on a key is replaced rather than rejected.
        driver.execute(
            identifier = 1296698542,
            sql = """INSERT OR REPLACE INTO UserSkillDb(
            |    userProfileId,
            |    enumeration
            |)VALUES(?,?)
          """.trimMargin(),
            parameters = 2
        ) {
            bindString(1, database.userSkillAdapter.userProfileIdAdapter.encode(userProfileId))
            bindString(2, enumeration)
        }

        // The list is picked inside database.returnOptionQueries.run, so queries resolves against
        // that object first and only then against this class. Inside a transaction the
        // notification waits for commit.
        notifyQueries(1296698542) {
            database.returnOptionQueries.run {
                queries
            }
        }
    }

    override fun selectSkills(userProfileId: UUID): Query<String> {
        // Each call builds a new query object. Rows come back in no specified order, and a NULL
        // enumeration throws in the mapper.
        return SelectSkillByIdQuery(userProfileId, SkillEnumerationMapper)
    }


    inner class SelectSkillByIdQuery<T : Any>(
        val userProfileId: UUID,
        mapper: (SqlCursor) -> T
    ) : Query<T>(queries, mapper) {
        override fun execute(): SqlCursor {
            return driver.executeQuery(
                identifier = -430696387,
                sql = """SELECT enumeration FROM UserSkillDb WHERE userProfileId = ?""",
                parameters = 1,
                binders = BindUserProfileId()
            )
        }

        override fun toString(): String = "UserSkillDb.sq:selectSkillById"
        private inner class BindUserProfileId : (SqlPreparedStatement) -> Unit {
            override fun invoke(st: SqlPreparedStatement) {
                st.bindString(1, database.userSkillAdapter.userProfileIdAdapter.encode(userProfileId))
            }
        }
    }

    private object SkillEnumerationMapper : (SqlCursor) -> String {
        override fun invoke(it: SqlCursor): String = it.getString(0)!!
    }
}
