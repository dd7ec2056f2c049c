package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor

/**
 * Reads a 7-column row from the cursor, decoding the adapted columns, and passes it to [mapper].
 */
class ResourceMapper(
  val mapper: Function7<Any?, String?, String?, String, Any?, String, Any?, Any?>,
  val resourceAdapters: TaskInfoQueriesImpl,
) : Function1<SqlCursor, Any?> {

  /**
   * Every column except 2 must be non-null or the !! throws. Column 4 is read as Long, and columns
   * 0 and 6 are decoded by adapters.
   */
  override fun invoke(cursor: SqlCursor): Any? {
    return mapper(
      resourceAdapters.database.taskInfoAdapter.column0Adapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5)!!,
      resourceAdapters.database.taskInfoAdapter.column6Adapter.decode(cursor.getString(6)!!)
    )
  }
}
