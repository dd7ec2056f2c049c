/*
 * Implements five date operations as two-argument functions that take an evaluator and an argument
 * list. The kind is fixed at construction, and the companion exposes one shared instance per kind.
 * Kind 0 returns the current time, 1 replaces the date part of a ZonedDateTime, 2 replaces its
 * time through DateFormatter, and 3 formats a date through DateFormatter. Kind 4 moves a date's
 * UTC time of day onto today. Kinds 1 to 4 return null when the first argument is not a
 * ZonedDateTime, and only kinds 3 and 4 fall back to the current time, when the list is empty.
 */
package unnamed

import app.expression.BaseEvaluator
import app.expression.engine.runtime.core.date.DateFormatter
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

class DateFunction(val kind: Int) :
    (Any?, Any?) -> Any? {

    override fun invoke(
        evaluator: Any?,
        args: Any?
    ): Any? {
        evaluator as BaseEvaluator

        // Smart-casts args for every branch, so a non-list argument throws ClassCastException
        // before the kind is checked.
        args as List<*>

        return when (kind) {
            0 -> {
                now()
            }

            1 -> {
                val date = args.getOrNull(0)
                // Returns from invoke with null when the first argument is missing or not a
                // ZonedDateTime.
                val dateTime = date as? ZonedDateTime ?: return null

                val arg1 = args.getOrNull(1)

                // Handle different overloads based on argument types
                when (arg1) {
                    is Number -> {
                        // Year, month and day come from list positions 1 to 3, and a missing month
                        // or day defaults to 1. For example, (d, 2024) gives 1 January 2024 at d's
                        // time and zone. withDayOfMonth throws DateTimeException for a day the
                        // chosen month lacks, such as 31 in April.
                        val year = dateTime.withYear((args.getOrNull(1) as? Number)?.toInt() ?: 0)
                        val month = year.withMonth((args.getOrNull(2) as? Number)?.toInt() ?: 1)
                        month.withDayOfMonth((args.getOrNull(3) as? Number)?.toInt() ?: 1)
                    }

                    is String -> {
                        // Splits on '-' or '.', so "24.3.5" gives year 24, which becomes 1924,
                        // March 5. A non-numeric part throws NumberFormatException.
                        val parts = arg1.split('-', '.')
                        val year = parts.getOrNull(0)?.toInt() ?: 0
                        val month = parts.getOrNull(1)?.toInt() ?: 1
                        val day = parts.getOrNull(2)?.toInt() ?: 1
                        // Two-digit years are taken as 19xx
                        val adjustedYear = if (year < 100) year + 1900 else year
                        dateTime.withYear(adjustedYear)
                            .withMonth(month)
                            .withDayOfMonth(day)
                    }

                    else -> {
                        // Any other second argument, including a missing one, resets the date to 1
                        // January of year 0 and keeps the time and zone.
                        dateTime.withYear(0).withMonth(1).withDayOfMonth(1)
                    }
                }
            }

            2 -> {
                val date = args.getOrNull(0)
                val formatter = DateFormatter.instance
                if (date is ZonedDateTime) {
                    val zonedDate = formatter.toZoned(date)

                    val arg1 = args.getOrNull(1)

                    when (arg1) {
                        is Number -> {
                            // Hour, minute, second and nanosecond are read from list positions 1
                            // to 4, each defaulting to 0.
                            val hour = (args.getOrNull(1) as? Number)?.toInt() ?: 0
                            val minute = (args.getOrNull(2) as? Number)?.toInt() ?: 0
                            val second = (args.getOrNull(3) as? Number)?.toInt() ?: 0
                            val nanoSecond = (args.getOrNull(4) as? Number)?.toInt() ?: 0
                            formatter.withTime(
                                zonedDate,
                                hour,
                                minute,
                                second,
                                nanoSecond
                            )
                        }

                        is String -> {
                            // Splits on ':' only, so "14:30" gives 14:30:00 with zero nanoseconds;
                            // a fourth part is taken as the nanosecond.
                            val parts = arg1.split(':')
                            formatter.withTime(
                                zonedDate,
                                parts.getOrNull(0)?.toInt() ?: 0,
                                parts.getOrNull(1)?.toInt() ?: 0,
                                parts.getOrNull(2)?.toInt() ?: 0,
                                parts.getOrNull(3)?.toInt() ?: 0
                            )
                        }

                        else -> {
                            formatter.withTime(zonedDate)
                        }
                    }
                } else {
                    null
                }
            }

            3 -> {
                val formatter = DateFormatter.instance
                // A non-empty list with a non-date first element, including null, yields null
                // instead of the current time.
                if (args.lastIndex >= 0) {
                    val date = args.getOrNull(0)
                    if (date is ZonedDateTime) formatter.toResult(
                        formatter.toZoned(date)
                    )
                    else null
                } else {
                    formatter.toResult(formatter.now())
                }
            }

            4 -> {
                if (args.lastIndex >= 0) {
                    // Cannot go out of bounds because the list is non-empty here; a null first
                    // element makes let yield null.
                    args[0]?.let { date ->
                        if (date is ZonedDateTime) {
                            convertZone(date)
                        } else null
                    }
                } else {
                    convertZone(now())
                }
            }

            else -> throw NullPointerException()
        }
    }

    /**
     * Reads the wall clock on each call, so two calls in one evaluation can return different
     * instants.
     */
    private fun now(): ZonedDateTime {
        return ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(System.currentTimeMillis()),
            ZoneId.systemDefault()
        )
    }

    /**
     * Example: 2020-05-01T23:30+02:00 is 21:30 UTC. With today being 2024-06-10, that becomes
     * 2024-06-10T21:30Z, which is returned as 2024-06-10T23:30+02:00.
     */
    private fun convertZone(date: ZonedDateTime): ZonedDateTime {
        // Today's year, month and day are taken in the system default zone but applied to the UTC
        // value. Near midnight, the result's local date can therefore differ from today's.
        val now = now()
        val utcDate = date.withZoneSameInstant(ZoneOffset.UTC)

        // Keeps the UTC time of day of date, moved to today's date and back into date's zone
        return utcDate.withYear(now.year)
            .withMonth(now.month.value)
            .withDayOfMonth(now.dayOfMonth)
            .withZoneSameInstant(date.zone)
    }

    companion object {
        @JvmField
        val CURRENT_DATE = DateFunction(0)

        @JvmField
        val DATE_CONVERTER = DateFunction(1)

        @JvmField
        val DATE_PARSER = DateFunction(2)

        @JvmField
        val DATE_FORMATTER = DateFunction(3)

        @JvmField
        val DATE_ZONE_CONVERTER = DateFunction(4)
    }
}
