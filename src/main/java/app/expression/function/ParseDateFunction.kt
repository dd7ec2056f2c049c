/*
 * Turns a string argument into a ZonedDateTime by trying six ISO formats in turn and stopping at
 * the first that parses. Each caught DateTimeParseException moves on to the next format, and other
 * exceptions propagate. The partial values from the first five formats pass through the context's
 * DateFormatter, while the zoned form is used as parsed.
 */
package app.expression.function

import app.expression.engine.runtime.core.date.DateFormatter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.OffsetTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

object ParseDateFunction {
    val instance: FTransformation = eval@ { context, args ->
        val value = args[0] as? String
        var result: ZonedDateTime? = null
        if (value != null) {
            // Each branch except the last hands its parsed value to this formatter's toZoned to
            // get a ZonedDateTime.
            val formatter: DateFormatter = context.dateFormatter
            // Try various date representation formats.
            try {
                // Order matters here: text with only an offset matches this branch, so the zoned
                // format below is reached only by text that no earlier form fully parses, such as
                // text ending in a bracketed region ID.
                val zonedDateTime = DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(value, OffsetDateTime.FROM)
                result = formatter.toZoned(zonedDateTime)
            } catch (e: DateTimeParseException) {
                try {
                    val zonedDateTime = DateTimeFormatter.ISO_OFFSET_TIME.parse(value, OffsetTime.FROM)
                    result = formatter.toZoned(zonedDateTime)
                } catch (e: DateTimeParseException) {
                    try {
                        val zonedDateTime = DateTimeFormatter.ISO_LOCAL_DATE_TIME.parse(value, LocalDateTime.FROM)
                        result = formatter.toZoned(zonedDateTime)
                    } catch (e: DateTimeParseException) {
                        try {
                            val zonedDateTime = DateTimeFormatter.ISO_LOCAL_DATE.parse(value, LocalDate.FROM)
                            result = formatter.toZoned(zonedDateTime)
                        } catch (e: DateTimeParseException) {
                            try {
                                val zonedDateTime = DateTimeFormatter.ISO_LOCAL_TIME.parse(value, LocalTime.FROM)
                                result = formatter.toZoned(zonedDateTime)
                            } catch (e: DateTimeParseException) {
                                try {
                                    // This form is parsed directly, without the formatter, and if
                                    // it fails too the result stays null.
                                    result = DateTimeFormatter.ISO_ZONED_DATE_TIME.parse(value, ZonedDateTime.FROM)
                                } catch (e: DateTimeParseException) { }
                            }
                        }
                    }
                }
            }
        }
        // The result is null for non-string input or for text that matches none of the six
        // formats.
        return@eval result
    }
}
