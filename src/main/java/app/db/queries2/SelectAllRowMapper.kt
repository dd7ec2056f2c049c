/*
 * Maps an AddressDB row, read by column position 0 to 9, into a caller-chosen result. Only
 * addressId must be non-null, and a NULL there throws.
 */
package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor

internal class SelectAllRowMapper<out R : Any>(
    private val mapper: (addressId: Long, street: String?, number: String?, city: String?, zip: String?, state: String?, countryCode: String?, lat: Double?, lng: Double?, note: String?) -> R
) : (SqlCursor) -> R {
    override fun invoke(cursor: SqlCursor): R {
        return mapper(
            cursor.getLong(0)!!,
            cursor.getString(1),
            cursor.getString(2),
            cursor.getString(3),
            cursor.getString(4),
            cursor.getString(5),
            cursor.getString(6),
            cursor.getDouble(7),
            cursor.getDouble(8),
            cursor.getString(9)
        )
    }
}
