/*
 * Turns a row's first three columns, an integer narrowed to Int and two non-null strings, into one
 * combined result.
 */
package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor

class TripleRowMapper<T : Any>(
    private val combiner: (Int, String, String) -> T,
) : (SqlCursor) -> T {
    override fun invoke(cursor: SqlCursor): T = combiner(
        cursor.getLong(0)!!.toInt(),
        cursor.getString(1)!!,
        cursor.getString(2)!!
    )
}
