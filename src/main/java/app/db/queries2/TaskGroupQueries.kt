/*
 * Inserts (userProfileId, enumeration) rows into UserPudoDb and reads back every enumeration
 * stored for a user through PudoByIdQuery, which registers on queryListeners. The user id is bound
 * as the string that userPudoAdapter encodes, both when writing and when filtering. insert
 * notifies the list held by database.shipmentItemQueries.
 */
package app.db.queries2

import app.address.ServiceRepository
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Reads and writes UserPudoDb; pudoId is assigned by SQLite, so a user may hold several rows.
 */
class TaskGroupQueries(
  val database: AppDatabase,
  val driver: SqlDriver
) : TransacterImpl(driver), ServiceRepository {
  val queryListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  override fun insert(userProfileId: UUID, enumeration: String) {
    // Plain INSERT: a row that breaks a unique key makes SQLite abort the statement instead of
    // replacing the old row.
    driver.execute(-1160513219, """
    |INSERT INTO UserPudoDb(
    |    userProfileId,
    |    enumeration
    |)VALUES(?,?)
    """.trimMargin(), 2) {
      bindString(1, database.userPudoAdapter.userProfileIdAdapter.encode(userProfileId))
      bindString(2, enumeration)
    }
    notifyQueries(-1160513219) { database.shipmentItemQueries.queryListeners }
  }

  /**
   * Yields one String per matching row, so there may be several; a null enumeration throws at
   * `!!`.
   */
  override fun selectByResourceId(userProfileId: UUID): Query<String> =
      PudoByIdQuery(userProfileId) { cursor -> cursor.getString(0)!! }

  inner class PudoByIdQuery<out T : Any>(
    val userProfileId: UUID,
    mapper: (SqlCursor) -> T
  ) : Query<T>(queryListeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1405367748, """
    |SELECT enumeration FROM UserPudoDb WHERE userProfileId = ?
    """.trimMargin(), 1) {
      bindString(1, database.userPudoAdapter.userProfileIdAdapter.encode(userProfileId))
    }

    override fun toString(): String = "UserPudoDb.sq:selectPudoById"
  }
}
