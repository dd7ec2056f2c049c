/*
 * Stores enumeration strings keyed by user id in UserGroupDb and reads them back. Both paths
 * encode the UUID with userGroupAdapter, so a lookup matches only ids written through the same
 * adapter. Reads map rows with GroupNameMapper and register on queryListeners, while insert
 * notifies database.commentQueries.queryListeners.
 */
package app.db.queries2

import app.address.CommentQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class UserGroupQueries(
  val database: AppDatabase,
  val driver: SqlDriver
) : TransacterImpl(driver), CommentQueries {
  override fun selectByResourceId(userProfileId: UUID): Query<String> =
      GroupByIdQuery(userProfileId, GroupNameMapper)

  override fun insert(userProfileId: UUID, enumeration: String) {
    // A row that breaks a unique key replaces the conflicting one, unlike the plain INSERT in
    // TaskGroupQueries.
    driver.execute(1917512000, """
    |INSERT OR REPLACE INTO UserGroupDb(
    |    userProfileId,
    |    enumeration
    |)VALUES(?,?)
    """.trimMargin(), 2) {
      bindString(1, database.userGroupAdapter.userProfileIdAdapter.encode(userProfileId))
      bindString(2, enumeration)
    }
    notifyQueries(1917512000) { database.commentQueries.queryListeners }
  }

  /**
   * Kept inner so execute can reach driver and database; it has the same SQL shape as
   * PudoByIdQuery but reads UserGroupDb.
   */
  inner class GroupByIdQuery<out T : Any>(
    val userProfileId: UUID,
    mapper: (SqlCursor) -> T
  ) : Query<T>(queryListeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1010915837, """
    |SELECT enumeration FROM UserGroupDb WHERE userProfileId = ?
    """.trimMargin(), 1) {
      bindString(1, database.userGroupAdapter.userProfileIdAdapter.encode(userProfileId))
    }

    override fun toString(): String = "UserGroupDb.sq:selectGroupById"
  }

  /**
   * One list is shared by every GroupByIdQuery and by insert. CopyOnWriteArrayList lets it be
   * iterated while other threads add entries.
   */
  val queryListeners: MutableList<Query<*>> = CopyOnWriteArrayList()
}
