/*
 * Shared date and time formatters, exposed to Java as static fields.
 */
package app.report.format

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

object DateFormats {

    @JvmField
    val SHORT_DATE: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)

    @JvmField
    val TIME_24H: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Uses a twelve-hour clock with a marker; for example, 14:05 formats as 02:05 PM in an English
     * locale.
     */
    @JvmField
    val TIME_12H: DateTimeFormatter =
        DateTimeFormatter.ofPattern("hh:mm a")
}
