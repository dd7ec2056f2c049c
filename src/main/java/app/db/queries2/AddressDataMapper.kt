/*
 * Turns one cursor row of 21 columns into a single value by handing all of them to the 21-argument
 * mapper. Most columns pass through as nullable strings, while selected ones are first run through
 * the device adapter's column adapters. Those adapters are looked up through resourceAdapters on
 * every row.
 */
package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor

/**
 * Reads a 21-column row from the cursor, decoding the adapted columns, and passes it to [mapper].
 */
class AddressDataMapper(
  val mapper: Function21<
    Any?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    Any?,
    Any?,
    String?,
    Any?,
    Any?,
    Any?,
    Any?
  >,
  val resourceAdapters: DeviceQueriesImpl,
) : Function1<SqlCursor, Any?> {

  override fun invoke(cursor: SqlCursor): Any? {
    // Column 0 must be non-null, because a null throws NullPointerException before it is decoded.
    // Columns 15, 16, 18, 19 and 20 are decoded only when present and otherwise reach the mapper
    // as null, while the remaining columns pass through unchanged.
    return mapper(
      resourceAdapters.database.deviceAdapter.column0Adapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15)?.let { resourceAdapters.database.deviceAdapter.column15Adapter.decode(it) },
      cursor.getString(16)?.let { resourceAdapters.database.deviceAdapter.column16Adapter.decode(it) },
      cursor.getString(17),
      cursor.getString(18)?.let { resourceAdapters.database.deviceAdapter.column18Adapter.decode(it) },
      cursor.getString(19)?.let { resourceAdapters.database.deviceAdapter.column19Adapter.decode(it) },
      cursor.getString(20)?.let { resourceAdapters.database.deviceAdapter.column20Adapter.decode(it) }
    )
  }
}
