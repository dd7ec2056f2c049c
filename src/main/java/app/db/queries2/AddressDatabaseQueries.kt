/*
 * Reads and writes AddressDataResourceDb rows through the SqlDriver. insert writes one row and
 * then notifies the queries listed in database.transacter's selectAddressDataResourceById list.
 * selectById returns a SelectByIdQuery that registers in this instance's list and maps each row
 * through the companion's nine-argument row factory.
 */
package app.db.queries2

import app.address.AddressDao
import app.address.AddressDataResourceDb
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * SqlDelight queries for the `AddressDataResourceDb` table.
 *
 * @property database The database.
 */
public class AddressDatabaseQueries(
    public val database: AppDatabase,
    public val driver: SqlDriver,
) : TransacterImpl(driver), AddressDao {

    /**
     * Shared by every query built in selectById. A copy-on-write list can be iterated
     * during notification while queries are added or removed, without a
     * ConcurrentModificationException.
     */
    public val selectAddressDataResourceById: MutableList<Query<*>> = CopyOnWriteArrayList()

    /**
     * INSERT OR REPLACE means a row whose key already exists is overwritten instead of rejected,
     * so repeated inserts of one id leave a single row.
     */
    public override fun insert(
        addressDataResourceId: Long?,
        city: String,
        number: String?,
        street: String,
        zip: String,
        countryCode: String,
        countryName: String,
        email: String,
        phone: String,
    ) {
        // The first argument is the statement identifier, and 9 is the bind-parameter count, which
        // must match the nine placeholders.
        driver.execute(1963742152,
            "INSERT OR REPLACE INTO AddressDataResourceDb (\n" +
                "    addressDataResourceId,\n" +
                "    city,\n" +
                "    number,\n" +
                "    street,\n" +
                "    zip,\n" +
                "    countryCode,\n" +
                "    countryName,\n" +
                "    email,\n" +
                "    phone\n" +
                ")VALUES(?,?,?,?,?,?,?,?,?)", 9) {
            // Bind indexes start at 1 and follow the column list, so reordering either side
            // silently stores values in the wrong columns.
            bindLong(1, addressDataResourceId)
            bindString(2, city)
            bindString(3, number)
            bindString(4, street)
            bindString(5, zip)
            bindString(6, countryCode)
            bindString(7, countryName)
            bindString(8, email)
            bindString(9, phone)
        }
        // Notification happens after the write so that listening queries re-run and see the new
        // row.
        notifyQueries(1963742152) {
            database.transacter.selectAddressDataResourceById
        }
    }

    /**
     * Nothing touches the database until the returned query executes. SELECT * is read by
     * position, and only number may be null, because any other null column throws from its !!.
     */
    public override fun selectById(addressDataResourceId: Long): Query<AddressDataResourceDb> {
        return SelectByIdQuery(addressDataResourceId) { cursor ->
            AddressDataResourceRowFactory(
                cursor.getLong(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2),
                cursor.getString(3)!!,
                cursor.getString(4)!!,
                cursor.getString(5)!!,
                cursor.getString(6)!!,
                cursor.getString(7)!!,
                cursor.getString(8)!!
            )
        }
    }

    /**
     * As an inner class it uses the outer driver, and passing selectAddressDataResourceById to
     * Query is what links it to change notifications.
     */
    public inner class SelectByIdQuery<out T : Any>(
        public val addressDataResourceId: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(selectAddressDataResourceById, mapper) {

        override fun execute(): SqlCursor {
            return driver.executeQuery(1092250738,
                "SELECT * FROM AddressDataResourceDb " +
                    " WHERE AddressDataResourceDb.addressDataResourceId = ?", 1) {
                bindLong(1, addressDataResourceId)
            }
        }

        override fun toString(): String = "AddressDataResourceDb.sq:selectAddressDataResourceById"
    }

    public companion object {
        /**
         * Builds AddressDataResourceDb positionally, so its parameter order must match the table's
         * column order read by selectById.
         */
        private val AddressDataResourceRowFactory: Function9<
                Long,
                String,
                String?,
                String,
                String,
                String,
                String,
                String,
                String,
            AddressDataResourceDb,
        > = { addressDataResourceId: Long, city: String, number: String?, street: String, zip: String,
                countryCode: String, countryName: String, email: String, phone: String ->
            AddressDataResourceDb(
                addressDataResourceId,
                city,
                number,
                street,
                zip,
                countryCode,
                countryName,
                email,
                phone
            )
        }
    }
}
