/*
 * Maps a ten-column schedule row to whatever the supplied mapper builds, typed only as Any. The
 * date, time range, id and length columns are decoded through parent.database.scheduleAdapter, and
 * the rest are read directly.
 */
package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor

/**
 * The mapper's parameter order must match the column order read in invoke.
 */
internal class ScheduleRowMapper(
            private val mapper: (
        java.time.LocalDate,
        kotlin.ranges.ClosedRange<java.time.LocalTime>,
        String?,
        String?,
        String,
        java.util.UUID?,
        String,
        String?,
        javax.measure.quantity.Length?,
        Long
        ) -> Any,
            private val parent: TaskRowMapperAltOwner) : (SqlCursor) -> Any {
        /**
         * The row must be non-NULL in every column except 3 and 7, because each other column is
         * asserted before use. Column 9 is read as a Long.
         */
        override fun invoke(cursor: SqlCursor): Any = mapper.invoke(
            parent.database.scheduleAdapter.dateAdapter.decode(cursor.getString(0)!!),
            parent.database.scheduleAdapter.timeRangeAdapter.decode(cursor.getString(1)!!),
            cursor.getString(2)!!,
            cursor.getString(3),
            cursor.getString(4)!!,
            parent.database.scheduleAdapter.idAdapter.decode(cursor.getString(5)!!),
            cursor.getString(6)!!,
            cursor.getString(7),
            parent.database.scheduleAdapter.lengthAdapter.decode(cursor.getString(8)!!),
            cursor.getLong(9)!!
          )
      }
