/*
 * Lets selectById's query build ContactRow values: it is called once per cursor row and relies on
 * SELECT * returning appointmentId, phone, mobile and mail in that order.
 */
package app.db.queries2

import app.address.ContactRow
import com.squareup.sqldelight.db.SqlCursor
import java.util.UUID

/** Reads one contact row from the cursor, decoding the appointment id column. */
class ContactRowMapper(
    val mapper: (appointmentId: UUID, phoneNumber: String?, mobileNumber: String?, eMail: String?) -> ContactRow,
    val queries: ContactQueriesImpl
) : Function1<SqlCursor, ContactRow> {
    override fun invoke(cursor: SqlCursor): ContactRow {
        // A NULL appointmentId makes the !! throw.
        return (mapper(
            queries.database.contactAdapter.appointmentIdAdapter.decode(cursor.getString(0)!!),
            cursor.getString(1),
            cursor.getString(2),
            cursor.getString(3)
        ))
    }
}
