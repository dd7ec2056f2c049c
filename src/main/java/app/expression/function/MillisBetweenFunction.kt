/*
 * Measures the time from the first date-time argument to the second in milliseconds and returns it
 * as a Float, or null when either argument is not a ZonedDateTime. Whole seconds come from until,
 * which counts only complete seconds. The nanosecond-of-second difference is then folded in so
 * that Duration holds the exact span. The exact arithmetic throws ArithmeticException if the
 * millisecond count overflows a Long.
 */
package app.expression.function

import org.threeten.bp.DateTimeException
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.Temporal

object MillisBetweenFunction {
    val instance: FTransformation = eval@ { _, args ->
        val date1 = args[0] as? ZonedDateTime
        val date2 = args.getOrNull(1) as? ZonedDateTime
        if (date1 != null && date2 != null) {
            // Only complete seconds are counted, so 10.800 to 12.300 gives 1.
            var seconds = date1.until(date2, ChronoUnit.SECONDS)
            var nanoAdjustment: Long = 0
            val startNano = ChronoField.NANO_OF_SECOND
            val endNano = ChronoField.NANO_OF_SECOND
            if (date1.isSupported(startNano) && date2.isSupported(endNano)) {
                try {
                    val nanoStart: Long = date1.getLong(startNano)
                    val nanoEnd: Long = date2.getLong(endNano)
                    nanoAdjustment = nanoEnd - nanoStart // Calculate nanosecond adjustment.
                    // Continuing 10.800 to 12.300, the adjustment 300M − 800M = −500M becomes
                    // 500M, so Duration.ofSeconds(1, 500M) gives 1500 ms.
                    if (seconds > 0 && nanoAdjustment < 0) { // Ensure seconds and nanoseconds have same sign for consistency.
                        nanoAdjustment += 1000000000L
                    } else if (seconds < 0 && nanoAdjustment > 0) {
                        nanoAdjustment -= 1000000000L
                    } else if (seconds == 0L && nanoAdjustment != 0L) {
                        try {
                            // With zero seconds the adjustment can't be shifted, so seconds are
                            // recounted against the end given the start's nanos: 10.800 to 11.300
                            // becomes 1 second and −500M, which is 500 ms.
                            val correctedNanos = (date2 as Temporal).with(endNano, nanoStart)
                            seconds = date1.until(correctedNanos, ChronoUnit.SECONDS)
                        } catch (e: DateTimeException) { } catch (e:ArithmeticException) { }
                    }
                } catch (e: DateTimeException) { } catch (e:ArithmeticException) { }
            }
            // Finished Calculating Nanosecond/millisecond differential.
            val durationBetween = Duration.ofSeconds(seconds, nanoAdjustment) // Get the duration expressed in seconds and nanoseconds.
            // Convert the duration to milliseconds with overflow checks.
            return@eval Math.addExact(
                Math.multiplyExact(durationBetween.seconds, 1000L),
                (durationBetween.nano / 1000000).toLong()
            ).toFloat()
        } else {
            return@eval null
        }
    }
}
