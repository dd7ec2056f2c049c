/*
 * Stores and loads the customer record tied to an appointment in CustomerDB. updateCustomer
 * upserts a row and then notifies the queries in listeners. getCustomer returns a
 * SelectCustomerByIdQuery that registers in that same list, so a live customer query reruns after
 * each update. Rows are mapped through SelectCustomerByIdRowMapper into AppointmentCustomerDb.
 */
package app.db.queries2

import app.address.AppointmentCustomerDb
import app.address.CustomerRepository
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class CustomerQueriesImpl(
  val database: AppDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver), CustomerRepository {
  /**
   * Copy-on-write, so queries can add or remove themselves while a notification is iterating the
   * list.
   */
  val listeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * No SQL runs here; the SELECT executes each time the returned Query is read.
   */
  override fun getCustomer(appointmentId: UUID): Query<AppointmentCustomerDb> =
      SelectCustomerByIdQuery(appointmentId, SelectCustomerByIdRowMapper(CustomerMapper.INSTANCE, this))

  override fun updateCustomer(
    appointmentId: UUID,
    companyName: String?,
    contactPerson: String?,
    additionalComments: String?,
    clientRating: Long?
  ) {
    driver.execute(37786950, """
    |INSERT OR REPLACE INTO CustomerDB(
    |    appointmentId,
    |    companyName,
    |    contactPerson,
    |    additionalComments,
    |    clientRating
    |)VALUES(?,?,?,?,?)
    """.trimMargin(), 5) {
      bindString(1, database.customerAdapter.appointmentIdAdapter.encode(appointmentId))
      bindString(2, companyName)
      bindString(3, contactPerson)
      bindString(4, additionalComments)
      bindLong(5, clientRating)
    }
    // Notifies through database.customerQueries.listeners, which is this list only when database
    // holds this same instance.
    notifyQueries(37786950, { database.customerQueries.listeners })
  }

  private inner class SelectCustomerByIdQuery<out T : Any>(
    public val appointmentId: UUID,
    mapper: (SqlCursor) -> T
  ) : Query<T>(listeners, mapper) {
    /**
     * appointmentId is encoded with the same adapter as in updateCustomer, so the stored and
     * searched strings match.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-288659330, """SELECT * FROM CustomerDB WHERE appointmentId = ?""", 1) {
      bindString(1, database.customerAdapter.appointmentIdAdapter.encode(appointmentId))
    }

    override fun toString(): String = "CustomerDb.sq:selectCustomerById"
  }

  private object CustomerMapper {
    val INSTANCE: (
      appointmentId: UUID,
      companyName: String?,
      contactPerson: String?,
      additionalComments: String?,
      clientRating: Long?
    ) -> AppointmentCustomerDb = ::AppointmentCustomerDb
  }
}
