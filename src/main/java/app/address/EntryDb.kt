/*
 * Groups the adapters that store an EntryKind and a ZonedDateTime as text columns.
 */
package app.address

import app.core.entity.EntryKind
import com.squareup.sqldelight.ColumnAdapter
import java.time.ZonedDateTime

class EntryDb {
  class DateTypeAdapters(
    val typeAdapter: ColumnAdapter<EntryKind, String>,
    val createdAdapter: ColumnAdapter<ZonedDateTime, String>
  )
}
