package app.expression.engine.runtime.core.date

import app.date.modifier.DateModifier
import app.expression.time.DateUnit
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.OffsetTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAccessor
import java.util.Date

/**
 * Date helpers of the expression engine, working in one time zone (the system's when zoneId is
 * null).
 */
class DateFormatter(zoneId: String?) {

    val zone: ZoneId = zoneId?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()

    fun now(): ZonedDateTime = ZonedDateTime.now(zone)

    /**
     * Turns a parsed date, time or date-time into a date-time of this zone; a time alone is put on
     * today's date, a date alone at the start of its day.
     */
    fun toZoned(temporal: TemporalAccessor): ZonedDateTime = when (temporal) {
        is ZonedDateTime -> temporal.withZoneSameInstant(zone)
        is OffsetDateTime -> temporal.atZoneSameInstant(zone)
        is OffsetTime -> temporal.atDate(LocalDate.now(zone)).atZoneSameInstant(zone)
        is LocalDateTime -> temporal.atZone(zone)
        is LocalDate -> temporal.atStartOfDay(zone)
        is LocalTime -> temporal.atDate(LocalDate.now(zone)).atZone(zone)
        is Instant -> temporal.atZone(zone)
        else -> ZonedDateTime.from(temporal).withZoneSameInstant(zone)
    }

    fun toDateTime(value: Any): ZonedDateTime = when (value) {
        is TemporalAccessor -> toZoned(value)
        is Date -> DateTimeUtils.toInstant(value).atZone(zone)
        else -> throw IllegalArgumentException("Not a date value: $value")
    }

    fun applyModifier(dateTime: ZonedDateTime, modifier: DateModifier): ZonedDateTime {
        val amount = modifier.amount.toLong()
        return when (modifier.unit) {
            DateUnit.MILLISECONDS -> dateTime.plus(amount, ChronoUnit.MILLIS)
            DateUnit.SECONDS -> dateTime.plusSeconds(amount)
            DateUnit.MINUTES -> dateTime.plusMinutes(amount)
            DateUnit.HOURS -> dateTime.plusHours(amount)
            DateUnit.DAYS -> dateTime.plusDays(amount)
            DateUnit.BUSINESS_DAYS -> plusBusinessDays(dateTime, modifier.amount)
            DateUnit.MONTHS -> dateTime.plusMonths(amount)
            DateUnit.YEARS -> dateTime.plusYears(amount)
        }
    }

    // Counts only Monday to Friday; Saturdays and Sundays are stepped over.
    private fun plusBusinessDays(dateTime: ZonedDateTime, amount: Int): ZonedDateTime {
        val step = if (amount < 0) -1L else 1L
        var result = dateTime
        var left = Math.abs(amount)
        while (left > 0) {
            result = result.plusDays(step)
            if (result.dayOfWeek != DayOfWeek.SATURDAY && result.dayOfWeek != DayOfWeek.SUNDAY) {
                left--
            }
        }
        return result
    }

    fun format(dateTime: ZonedDateTime, pattern: String): String =
        DateTimeFormatter.ofPattern(pattern).format(dateTime)

    fun withTime(dateTime: ZonedDateTime, hour: Int = 0, minute: Int = 0, second: Int = 0, nano: Int = 0): ZonedDateTime =
        dateTime.with(LocalTime.of(hour, minute, second, nano))

    /**
     * The start of the given date-time's day.
     */
    fun toResult(dateTime: ZonedDateTime): ZonedDateTime = dateTime.truncatedTo(ChronoUnit.DAYS)

    companion object {
        @JvmField
        val instance = DateFormatter(null)
    }
}
