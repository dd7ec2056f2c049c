/*
 * Maps a date-time argument to a WeekDay entry, or to null for any other value.
 */
package app.expression.function

import app.expression.time.WeekDay
import org.threeten.bp.ZonedDateTime

object DayOfWeekFunction {
    val instance: FTransformation = eval@ { _, args ->
        val dateTime = args[0] as? ZonedDateTime
        // ISO day values run from Monday 1 to Sunday 7, so % 7 turns Sunday into index 0.
        dateTime?.let { WeekDay.values()[it.toLocalDate().dayOfWeek.value % 7] }
    }
}
