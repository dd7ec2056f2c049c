/*
 * Runs the appointment SQL against a SqlDriver. Three reads return SQLDelight Query objects that
 * map rows to AppointmentDb or SelectAppointmentIdentification, and three writes delete, flag or
 * upsert rows in AppointmentDB. UUID and ZonedDateTime values go through the adapters on
 * database.appointmentAdapter when bound, and again in AppointmentRowMapper when read back.
 * Booleans are stored as 1 or 0. Each read keeps its listeners in one copy-on-write list, and each
 * write then notifies the lists held by database.fieldQueries so that observers re-run.
 */
package app.db.queries2

import app.address.AppointmentDb
import app.address.AppointmentQueries
import app.address.SelectAppointmentIdentification
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class AppointmentQueriesImpl(
  val database: AppDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver),
  AppointmentQueries {
  /**
   * These are CopyOnWriteArrayList so a listener can be added or removed while notifyQueries
   * iterates, without a ConcurrentModificationException.
   */
  private val appointmentListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  private val allAppointmentsListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Every AppointmentByIdQuery shares this list, whatever id it holds, so one notification reaches
   * all of them.
   */
  private val appointmentByIdListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  private val removedListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  private val identificationListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Each call builds a new query bound to this id; the SQL runs only when the caller executes it.
   */
  public override fun selectByAppointmentId(appointmentId: UUID): Query<AppointmentDb> =
      AppointmentByIdQuery(appointmentId, AppointmentRowMapper(AppointmentMapperAlt, this))

  /**
   * SELECT * is read by position, so AppointmentRowMapper needs the columns in the order id,
   * preferredFrom, preferredTo, addressId, confirmed, expectedDriveDuration, removed, zoneId,
   * lastModifiedAt.
   */
  public override fun selectAll(): Query<AppointmentDb> = Query(-160917514,
      allAppointmentsListeners, driver, "AppointmentDb.sq", "selectAllAppointments", "SELECT * FROM AppointmentDB",
      AppointmentRowMapper(AppointmentMapper, this))

  public override fun deleteById(appointmentId: UUID) {
    // The id is bound as the appointmentIdAdapter string that insert writes, so it matches stored
    // rows. If no row matches, nothing is deleted, but listeners are still notified.
    driver.execute(-932808544, "DELETE FROM AppointmentDB WHERE appointmentId = ?", parameters = 1) {
      bindString(1, database.appointmentAdapter.appointmentIdAdapter.encode(appointmentId))
    }
    // Notifies all five listener groups held by database.fieldQueries, since a delete can change
    // the result of every appointment query.
    notifyQueries(-932808544) { database.fieldQueries.appointmentListeners +
        database.fieldQueries.allAppointmentsListeners + database.fieldQueries.appointmentByIdListeners +
        database.fieldQueries.removedListeners + database.fieldQueries.identificationListeners
    }
  }

  /**
   * Only rows with removed = 0 are returned, so after updateRemoved(true, id) that appointment
   * drops out here while selectAll still returns it.
   */
  public override fun selectAppointmentIdentifications(): Query<SelectAppointmentIdentification> = Query(2079339950,
      identificationListeners, driver, "AppointmentDb.sq", "selectAppointmentIdentification", """
      |SELECT
      |    appointmentId,
      |    lastModifiedAt
      |FROM
      |    AppointmentDB
      |WHERE
      |    removed = 0""".trimMargin(), TaskPairRowMapper(IdentificationMapper, this))

  public override fun updateRemoved(removed: Boolean, appointmentId: UUID) {
    driver.execute(-1375842316, """
    |UPDATE AppointmentDB
    |SET removed = ?
    |WHERE appointmentId = ?""".trimMargin(), parameters = 2, binders = RemovedBinder(removed, appointmentId))
    // Inside a transaction SQLDelight holds this notification until the transaction ends; outside
    // one the queries are notified at once.
    notifyQueries(-1375842316) { database.fieldQueries.appointmentListeners +
        database.fieldQueries.allAppointmentsListeners + database.fieldQueries.appointmentByIdListeners +
        database.fieldQueries.removedListeners + database.fieldQueries.identificationListeners
    }
  }

  public override fun insert(
    appointmentId: UUID,
    preferredFrom: ZonedDateTime,
    preferredTo: ZonedDateTime,
    confirmed: Boolean,
    addressId: Long,
    expectedDriveDuration: Long?,
    zoneId: String?,
    lastModifiedAt: ZonedDateTime
  ) {
    // INSERT OR REPLACE works as an upsert: a row that clashes on a unique key is deleted and the
    // new one is inserted. removed is not in the column list, so it takes the column default.
    driver.execute(1351986677, """
    |INSERT OR REPLACE INTO AppointmentDB(
    |    appointmentId,
    |    preferredFrom,
    |    preferredTo,
    |    confirmed,
    |    addressId,
    |    expectedDriveDuration,
    |    zoneId,
    |    lastModifiedAt
    |)VALUES(?,?,?,?,?,?,?,?)""".trimMargin(), parameters = 8) {
      bindString(1, database.appointmentAdapter.appointmentIdAdapter.encode(appointmentId))
      bindString(2, database.appointmentAdapter.preferredFromAdapter.encode(preferredFrom))
      bindString(3, database.appointmentAdapter.preferredToAdapter.encode(preferredTo))
      // Only 1 reads back as true in the row mappers, so confirmed = true round-trips as 1L.
      bindLong(4, if (confirmed) 1L else 0L)
      bindLong(5, addressId)
      // A null duration, and below a null zoneId, is bound as SQL NULL, and the row mappers pass
      // both through as nullable.
      bindLong(6, expectedDriveDuration)
      bindString(7, zoneId)
      bindString(8, database.appointmentAdapter.lastModifiedAtAdapter.encode(lastModifiedAt))
    }
    notifyQueries(1351986677) { database.fieldQueries.appointmentListeners +
        database.fieldQueries.allAppointmentsListeners + database.fieldQueries.appointmentByIdListeners +
        database.fieldQueries.removedListeners + database.fieldQueries.identificationListeners
    }
  }

  /**
   * A Query subclass, so that it keeps appointmentId and binds it again on every execute.
   */
  private inner class AppointmentByIdQuery<out T : Any>(
    public val appointmentId: UUID,
    mapper: (SqlCursor) -> T
  ) : Query<T>(appointmentByIdListeners, mapper) {
    /**
     * Runs on every execution, so a re-run after a notification reads the current row for the same
     * id; an unknown id gives an empty cursor.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1037852434, """
    |SELECT
    |    *
    |FROM
    |    AppointmentDB
    |WHERE AppointmentDB.appointmentId = ?""".trimMargin(), parameters = 1) {
      bindString(1, database.appointmentAdapter.appointmentIdAdapter.encode(appointmentId))
    }

    public override fun toString(): String = "AppointmentDb.sq:selectAppointmentById"
  }

  /**
   * Binds removed as 1 or 0 at index 1 and the encoded id at index 2, matching the order of the
   * two placeholders in updateRemoved.
   */
  private inner class RemovedBinder(
    public val removed: Boolean,
    public val appointmentId: UUID
  ) : (SqlPreparedStatement) -> Unit {
    public override fun invoke(statement: SqlPreparedStatement) {
      statement.bindLong(1, if (removed) 1L else 0L)
      statement.bindString(2, database.appointmentAdapter.appointmentIdAdapter.encode(appointmentId))
    }
  }

  private object IdentificationMapper : (UUID, ZonedDateTime) -> SelectAppointmentIdentification  {
    override fun invoke(appointmentId: UUID, lastModifiedAt: ZonedDateTime): SelectAppointmentIdentification = SelectAppointmentIdentification(appointmentId = appointmentId, lastModifiedAt = lastModifiedAt)
  }

  /**
   * Takes addressId before confirmed, the order in which AppointmentRowMapper reads columns 3 and
   * 4; insert lists those two columns the other way round.
   */
  private object AppointmentMapper : (UUID, ZonedDateTime, ZonedDateTime, Long, Boolean, Long?, Boolean, String?, ZonedDateTime) -> AppointmentDb  {
    override fun invoke(
      appointmentId: UUID,
      preferredFrom: ZonedDateTime,
      preferredTo: ZonedDateTime,
      addressId: Long,
      confirmed: Boolean,
      expectedDriveDuration: Long?,
      removed: Boolean,
      zoneId: String?,
      lastModifiedAt: ZonedDateTime
      ) = AppointmentDb(appointmentId = appointmentId,
        preferredFrom = preferredFrom, preferredTo = preferredTo, addressId = addressId,
        confirmed = confirmed, expectedDriveDuration = expectedDriveDuration, removed = removed,
        zoneId = zoneId, lastModifiedAt = lastModifiedAt)
  }

  /**
   * Builds the same AppointmentDb as AppointmentMapper, and is the mapper that
   * selectByAppointmentId uses.
   */
  private object AppointmentMapperAlt : (UUID, ZonedDateTime, ZonedDateTime, Long, Boolean, Long?, Boolean, String?, ZonedDateTime) -> AppointmentDb  {
    override fun invoke(
      appointmentId_: UUID,
      preferredFrom: ZonedDateTime,
      preferredTo: ZonedDateTime,
      addressId: Long,
      confirmed: Boolean,
      expectedDriveDuration: Long?,
      removed: Boolean,
      zoneId: String?,
      lastModifiedAt: ZonedDateTime
      ) = AppointmentDb(appointmentId = appointmentId_,
        preferredFrom = preferredFrom, preferredTo = preferredTo, addressId = addressId,
        confirmed = confirmed, expectedDriveDuration = expectedDriveDuration, removed = removed,
        zoneId = zoneId, lastModifiedAt = lastModifiedAt)
  }
}
