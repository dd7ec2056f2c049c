/*
 * Stores and reads the availability strings for a user profile. insert writes a row through the
 * driver and then notifies listeners, while selectAvailabilities returns a Query that runs its
 * SELECT whenever it is executed and is tied to queries. Both paths encode the profile UUID with
 * the same adapter, so lookups match the stored rows.
 */
package app.db.queries2

import app.address.UserProfileStore
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class UserAvailabilityQueriesImpl(
  private val database: AppDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver), UserProfileStore {
  /**
   * Queries built by selectAvailabilities register here so they can be re-run after a write.
   * CopyOnWriteArrayList lets listeners be added during a notification pass.
   */
  internal val queries: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Each matching row yields one string, and a NULL enumeration throws through !!.
   */
  override fun selectAvailabilities(userProfileId: UUID): Query<String> =
    SelectAvailabilityQuery(userProfileId) { cursor ->
      cursor.getString(0)!!
    }

  /**
   * OR REPLACE swaps out a conflicting row instead of failing the insert.
   */
  override fun insert(userProfileId: UUID, enumeration: String) {
    driver.execute(
      identifier = -523263650,
      sql = """
          |INSERT OR REPLACE INTO UserAvailabilityDb(
          |    userProfileId,
          |    enumeration
          |)VALUES(?,?)
      """.trimMargin(),
      parameters = 2
    ) {
      bindString(
        1,
        database.userAvailabilityAdapter.userProfileIdAdapter.encode(
          userProfileId
        )
      )
      bindString(2, enumeration)
    }
    // The identifier repeats the one passed to execute, and the listener list comes from
    // temporaryFileQueries.
    notifyQueries(
      -523263650,
      { database.temporaryFileQueries.queries }
    )
  }

  /**
   * The class is inner so that execute can use the driver and database of the enclosing object.
   */
  private inner class SelectAvailabilityQuery<out T : Any>(
    public val userProfileId: UUID,
    mapper: (SqlCursor) -> T
  ) : Query<T>(queries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(
      identifier = 1731271011,
      sql = "SELECT enumeration FROM UserAvailabilityDb WHERE userProfileId = ?",
      parameters = 1
    ) {
      bindString(
        1,
        database.userAvailabilityAdapter.userProfileIdAdapter.encode(
          userProfileId
        )
      )
    }

    override fun toString(): String =
      "UserAvailabilityDb.sq:selectAvailabilityById"
  }
}
