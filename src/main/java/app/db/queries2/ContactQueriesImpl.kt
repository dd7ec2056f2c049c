/*
 * Stores and reads contact details for one appointment through the driver, with the appointment
 * UUID turned into a string by the database's contact adapter. insert replaces any conflicting row
 * and then notifies listeners. selectById returns a Query that runs its SELECT again each time it
 * executes and builds rows through ContactRowMapper. Queries built here register in
 * queryListeners.
 */
package app.db.queries2

import app.address.AddressQueries
import app.address.ContactRow
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class ContactQueriesImpl(
    internal val database: AppDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), AddressQueries {
    /**
     * SelectByIdQuery instances register here, so only a notification of this list makes them
     * re-run.
     */
    val queryListeners: MutableList<Query<*>> = CopyOnWriteArrayList<Query<*>>()

    override fun insert(appointmentId: UUID, phone: String?, mobile: String?, mail: String?) {
        // The number identifies the statement to the driver so it can cache it; the four
        // placeholders are bound 1-based below.
        driver.execute(-774708204, """
        |INSERT OR REPLACE INTO ContactDB(
        |    appointmentId,
        |    phone,
        |    mobile,
        |    mail
        |)VALUES(?,?,?,?)""".trimMargin(), 4) {
            bindString(1, database.contactAdapter.appointmentIdAdapter.encode(appointmentId))
            // A null phone, mobile or mail is bound as SQL NULL.
            bindString(2, phone)
            bindString(3, mobile)
            bindString(4, mail)
        }
        // Reuses the insert's identifier. Only listeners on database.addressQueries are notified.
        notifyQueries(-774708204, { database.addressQueries.queryListeners })
    }

    override fun selectById(appointmentId: UUID): Query<ContactRow> {
        val mapper: (UUID, String?, String?, String?) -> ContactRow = { appointmentId_, phoneNumber, mobileNumber, eMail ->
            ContactRow(appointmentId_, phoneNumber, mobileNumber, eMail)
        }
        return SelectByIdQuery(appointmentId, ContactRowMapper(mapper, this))
    }

    inner class SelectByIdQuery<out T : Any>(
        val appointmentId: UUID,
        mapper: (SqlCursor) -> T
    ) : Query<T>(queryListeners, mapper) {
        /**
         * Encodes the UUID with the same adapter as insert, so the string comparison matches a
         * stored row.
         */
        override fun execute(): SqlCursor = driver.executeQuery(1570261490, """SELECT * FROM ContactDB
        |WHERE appointmentId = ?""".trimMargin(), 1) {
            bindString(1, database.contactAdapter.appointmentIdAdapter.encode(appointmentId))
        }

        override fun toString(): String = "ContactDb.sq:selectById"
    }
}
