package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor

object GroupNameMapper: Function1<SqlCursor, String> {
  /**
   * Reads only column 0, the enumeration selectByResourceId selects. A null throws.
   */
  override operator fun invoke(cursor: SqlCursor): String = cursor.getString(0)!!
}
