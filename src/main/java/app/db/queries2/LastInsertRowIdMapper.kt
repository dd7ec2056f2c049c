/*
 * Reads column 0 as a Long. A NULL there throws at `!!`.
 */
package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor

object   LastInsertRowIdMapper : (SqlCursor) -> Long {

    override fun invoke(

        cursor: SqlCursor

    ): Long {

        return cursor.getLong(0)!!
    }

}
