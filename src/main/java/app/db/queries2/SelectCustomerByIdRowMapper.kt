/*
 * Decodes a CustomerDB row by position into T. Column 0 goes through the appointment id adapter of
 * the given CustomerQueriesImpl, and the rest are passed on as raw strings and a Long.
 */
package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor
import java.util.UUID

class SelectCustomerByIdRowMapper<T : Any>(
    private val mapper: (appointmentId: UUID, companyName: String?, contactPerson: String?, additionalComments: String?, clientRating: Long?) -> T,
    private val queries: CustomerQueriesImpl,
) : (SqlCursor) -> T {
    /**
     * A NULL in column 0 makes the !! throw.
     */
    override fun invoke(cursor: SqlCursor): T =
        mapper.invoke(
            queries.database.customerAdapter.appointmentIdAdapter.decode(cursor.getString(0)!!),
            cursor.getString(1),
            cursor.getString(2),
            cursor.getString(3),
            cursor.getLong(4))
}
