/*
 * Writes one shipment row into CurrentShippingDb. insert binds twenty values by position, turning
 * the UUID and the four dates into strings through the currentShipping adapters and the shipped
 * flag into a number. It runs the statement through the SqlDriver and then tells the part-related
 * queries registered on accountQueries to reload. TransacterImpl supplies the transaction
 * handling, so inside a transaction that notification is deferred until the transaction commits.
 */
package app.db.queries2

import app.address.ShipmentQueries
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.time.ZonedDateTime
import java.util.UUID

class CurrentShippingQueriesImpl(
  private val database: AppDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver), ShipmentQueries {
  override fun insert(
    id: UUID,
    city: String,
    comment: String,
    country: String?,
    deliveryServiceUrl: String,
    deliveryType: String?,
    estimatedDate: ZonedDateTime?,
    notReceivedBy: String?,
    notReceivedDate: ZonedDateTime?,
    notReceivedReason: String?,
    receivedBy: String?,
    receivedDate: ZonedDateTime?,
    returnedBy: String?,
    returnedDate: ZonedDateTime?,
    shipped: Boolean?,
    state: String?,
    street: String,
    streetNumber: String?,
    trackingCode: String?,
    zip: String
  ) {
    // INSERT OR REPLACE replaces any existing row that clashes on a unique key instead of failing.
    // The same number names the statement here and in notifyQueries, and 20 is the placeholder
    // count the bindings below must fill.
    driver.execute(1723881549, """
    |INSERT OR REPLACE INTO CurrentShippingDb(
    |    id,
    |    city,
    |    comment,
    |    country,
    |    deliveryServiceUrl,
    |    deliveryType,
    |    estimatedDate,
    |    notReceivedBy,
    |    notReceivedDate,
    |    notReceivedReason,
    |    receivedBy,
    |    receivedDate,
    |    returnedBy,
    |    returnedDate,
    |    shipped,
    |    state,
    |    street,
    |    streetNumber,
    |    trackingCode,
    |    zip
    |) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
    """.trimMargin(), 20) {
      bindString(1, database.currentShippingAdapter.idAdapter.encode(id))
      bindString(2, city)
      bindString(3, comment)
      bindString(4, country)
      bindString(5, deliveryServiceUrl)
      bindString(6, deliveryType)
      // Nullable values are bound as SQL NULL, and only dates that are present pass through their
      // adapter.
      bindString(7, estimatedDate?.let { database.currentShippingAdapter.estimatedDateAdapter.encode(it) })
      bindString(8, notReceivedBy)
      bindString(9, notReceivedDate?.let { database.currentShippingAdapter.notReceivedDateAdapter.encode(it) })
      bindString(10, notReceivedReason)
      bindString(11, receivedBy)
      bindString(12, receivedDate?.let { database.currentShippingAdapter.receivedDateAdapter.encode(it) })
      bindString(13, returnedBy)
      bindString(14, returnedDate?.let { database.currentShippingAdapter.returnedDateAdapter.encode(it) })
      // booleans are stored as 0/1
      bindLong(15, shipped?.let { if (it) 1L else 0L })
      bindString(16, state)
      bindString(17, street)
      bindString(18, streetNumber)
      bindString(19, trackingCode)
      bindString(20, zip)
    }
    // The three listener lists are concatenated when this runs, so queries registered after
    // construction are still notified.
    notifyQueries(1723881549, { database.accountQueries.partsListeners + database.accountQueries.partByIdListeners + database.accountQueries.ticketPartsListeners })
  }
}
