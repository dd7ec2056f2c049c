/*
 * Writes and reads rows of the UserDb table through a SqlDriver. insert binds eighteen values and
 * then notifies listeners, and selectUser returns a Query that re-runs a single-row lookup by
 * resource id whenever it is executed and maps the row into UserDb. Queries created by selectUser
 * are tied to userQueries, so listeners attached to them are told of changes when that list is
 * notified.
 */
package app.db.queries2

import app.address.UserDb
import app.address.UserQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Booleans are stored as 0/1 integers and UUIDs as strings through the userAdapter adapters.
 * insert and selectUser must agree on both encodings.
 */
public class UserQueriesImpl(
  private val database: AppDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver), UserQueries {
  /**
   * Queries from selectUser register here so a write can re-run them. CopyOnWriteArrayList
   * tolerates registration during a notification.
   */
  internal val userQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val dependentQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Columns are read by position from SELECT *, so the table's column order must match these
   * indices. Column 1 is narrowed with toInt, which keeps only the low 32 bits, so 4294967297
   * becomes 1. Columns 6 to 13 are asserted with !!, so a NULL throws, and any stored value other
   * than 1 reads as false. Columns 3, 4, 16 and 17 may be null.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun selectUser(resourceId: UUID): Query<UserDb> = SelectUserByIdQuery(resourceId) { cursor
    ->
    UserDb(
      database.userAdapter.resourceIdAdapter.decode(cursor.getString(0)!!),
      cursor.getLong(1)!!.toInt(),
      database.userAdapter.countryConfigurationIdAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3),
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!! == 1L,
      cursor.getLong(7)!! == 1L,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9)!! == 1L,
      cursor.getLong(10)!! == 1L,
      cursor.getLong(11)!! == 1L,
      cursor.getLong(12)!! == 1L,
      cursor.getLong(13)!! == 1L,
      database.userAdapter.keycloakIdAdapter.decode(cursor.getString(14)!!),
      cursor.getString(15)!!,
      cursor.getDouble(16),
      cursor.getDouble(17)
    )
  }

  /**
   * Each argument is bound to the placeholder in the same position as its column in the list. A
   * row with a conflicting key is replaced rather than rejected.
   */
  override fun insert(
    resourceId: UUID,
    addressDataKey: Int,
    countryConfigurationId: UUID,
    addressDataResourceId: Long?,
    deletedAt: String?,
    firstName: String,
    isActive: Boolean,
    isBackoffice: Boolean,
    isDispatch: Boolean,
    isEngineer: Boolean,
    isExternalAnonymEngineer: Boolean,
    isExternalEngineer: Boolean,
    isExternalNamedEngineer: Boolean,
    isExternalPartner: Boolean,
    keycloakId: UUID,
    lastName: String,
    latitude: Double?,
    longitude: Double?
  ) {
    driver.execute(
      identifier = 59726713,
      sql = """
          |INSERT OR REPLACE INTO UserDb(
          |    resourceId,
          |    addressDataKey,
          |    countryConfigurationId,
          |    addressDataResourceId,
          |    deletedAt,
          |    firstName,
          |    isActive,
          |    isBackoffice,
          |    isDispatch,
          |    isEngineer,
          |    isExternalAnonymEngineer,
          |    isExternalEngineer,
          |    isExternalNamedEngineer,
          |    isExternalPartner,
          |    keycloakId,
          |    lastName,
          |    latitude,
          |    longitude
          |)VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
      """.trimMargin(),
      parameters = 18
    ) {
      bindString(1, database.userAdapter.resourceIdAdapter.encode(resourceId))
      bindLong(2, addressDataKey.toLong())
      bindString(
        3,
        database.userAdapter.countryConfigurationIdAdapter.encode(
          countryConfigurationId
        )
      )
      // A null argument here, and in slots 5, 17 and 18, is bound as SQL NULL.
      bindLong(4, addressDataResourceId)
      bindString(5, deletedAt)
      bindString(6, firstName)
      // true becomes 1L and false becomes 0L. For example, isActive = false stores 0, which
      // selectUser reads back as false.
      bindLong(7, if (isActive) 1L else 0L)
      bindLong(8, if (isBackoffice) 1L else 0L)
      bindLong(9, if (isDispatch) 1L else 0L)
      bindLong(10, if (isEngineer) 1L else 0L)
      bindLong(11, if (isExternalAnonymEngineer) 1L else 0L)
      bindLong(12, if (isExternalEngineer) 1L else 0L)
      bindLong(13, if (isExternalNamedEngineer) 1L else 0L)
      bindLong(14, if (isExternalPartner) 1L else 0L)
      bindString(
        15,
        database.userAdapter.keycloakIdAdapter.encode(keycloakId)
      )
      bindString(16, lastName)
      bindDouble(17, latitude)
      bindDouble(18, longitude)
    }
    // The identifier matches the one given to execute. The listeners notified are the union of
    // userPudoQueries' two lists, joined with +.
    notifyQueries(
      59726713,
      { database.userPudoQueries.userQueries + database.userPudoQueries.dependentQueries }
    )
  }

  /**
   * The class is inner so that execute can reach the driver and database. It hands userQueries to
   * Query, which manages the instance's membership in that list as listeners come and go.
   */
  private inner class SelectUserByIdQuery<out T : Any>(
    public val resourceId: UUID,
    mapper: (SqlCursor) -> T
  ) : Query<T>(userQueries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(
      identifier = 2060322669,
      sql = "SELECT * FROM UserDb\nWHERE resourceId = ?",
      parameters = 1
    ) {
      bindString(1, database.userAdapter.resourceIdAdapter.encode(resourceId))
    }

    /**
     * Returns a fixed label whenever the query is converted to a string.
     */
    override fun toString(): String = "UserDb.sq:selectById"
  }
}
