/*
 * Reads and writes AddressDB rows through a SQLDelight driver. observeEntries builds a live query
 * that registers in addressDBs and maps each row through SelectAllRowMapper into an AddressDB.
 * insertEntry writes a row and then tells the query list held on the database's cityQueries to
 * re-run. Writes can be grouped in transactions inherited from TransacterImpl.
 */
package app.db.queries2

import app.address.AddressDB
import app.address.HistoryDao
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class AddressQueries(
    private val database: AppDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), HistoryDao {
    /**
     * Queries registered here re-run when a notification names this list. Copy-on-write lets
     * queries be added or removed while a notification iterates over it.
     */
    internal val addressDBs: MutableList<Query<*>> = CopyOnWriteArrayList()


    override fun observeEntries(id: Long): Query<AddressDB> =
        SelectByIdQuery(id, SelectAllRowMapper { addressId, street, number, city, zip, state, countryCode, lat, lng, note ->
            AddressDB(addressId, street, number, city, zip, state, countryCode, lat, lng, note)
        })


    override fun insertEntry(
        addressId: Long?,
        street: String?,
        number: String?,
        city: String?,
        zip: String?,
        state: String?,
        countryCode: String?,
        lat: Double?,
        lng: Double?,
        note: String?
    ) {
        // The numeric first argument identifies the statement to the driver. With INSERT OR
        // REPLACE, a row that clashes on a unique constraint is replaced instead of failing the
        // insert.
        driver.execute(
            1802590400, """
    |INSERT OR REPLACE INTO AddressDB(
    |    addressId,
    |    street,
    |    number,
    |    city,
    |    zip,
    |    state,
    |    countryCode,
    |    lat,
    |    lng,
    |    note
    |)VALUES(?,?,?,?,?,?,?,?,?,?)
  """.trimMargin(), 10
        ) {
            bindLong(1, addressId)
            bindString(2, street)
            bindString(3, number)
            bindString(4, city)
            bindString(5, zip)
            bindString(6, state)
            bindString(7, countryCode)
            bindDouble(8, lat)
            bindDouble(9, lng)
            bindString(10, note)
        }
        notifyQueries(1802590400) { database.cityQueries.addressDBs }
    }


    /**
     * Each execute re-runs the SELECT with the id fixed at construction, so a different id needs a
     * new query object.
     */
    private inner class SelectByIdQuery<out T : Any>(
        internal val id: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(addressDBs, mapper) {
        override fun execute(): SqlCursor {
            return driver.executeQuery(-480863802, """SELECT * FROM AddressDB
|WHERE addressId = ?""".trimMargin(), 1
            ) {
                bindLong(1, id)
            }
        }

        override fun toString(): String = "AddressDb.sq:selectById"
    }

}
