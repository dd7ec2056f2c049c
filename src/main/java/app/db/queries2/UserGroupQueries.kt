package app.db.queries2

import app.data.db.UserGroupRepository
import b.k.b.j.b_2
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class UserGroupQueries(
  val database: AppDatabase,
  val driver: b.k.b.j.c
) : b.k.b.f(driver), UserGroupRepository {
  override fun selectGroupById(userProfileId: UUID): b.k.b.b_2<String> =
      GroupByIdQuery(userProfileId, GroupNameMapper)

  /**
   * INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing.
   */
  override fun update(userProfileId: UUID, enumeration: String) {
    driver.H(1917512000, """
    |INSERT OR REPLACE INTO UserGroupDb(
    |    userProfileId,
    |    enumeration
    |)VALUES(?,?)
    """.trimMargin(), 2) {
      b(1, database.userGroupAdapter.userProfileIdAdapter.a(userProfileId))
      b(2, enumeration)
    }
    // This uses the same id as the statement above, so change the two together.
    t1(1917512000) { database.userGroupQueries.queryListeners }
  }

  inner class GroupByIdQuery<out T : Any>(
    val userProfileId: UUID,
    mapper: (b_2) -> T
  ) : b.k.b.b_2<T>(queryListeners, mapper) {
    override fun a(): b_2 = driver.v(1010915837, """
    |SELECT enumeration FROM UserGroupDb WHERE userProfileId = ?
    """.trimMargin(), 1) {
      b(1, database.userGroupAdapter.userProfileIdAdapter.a(userProfileId))
    }

    override fun toString(): String = "UserGroupDb.sq:selectGroupById"
  }

  /**
   * One list is shared by every GroupByIdQuery and by update. CopyOnWriteArrayList lets it be
   * iterated while other threads add entries.
   */
  val queryListeners: MutableList<b.k.b.b_2<*>> = CopyOnWriteArrayList()
}
