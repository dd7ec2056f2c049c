package app.expression.function

object SecondsBetweenFunction {
    /**
     * Returns null unless the first two arguments are both date values; extra arguments are
     * ignored.
     */
    val instance: FTransformation = eval@ { _, args ->
        val date1 = args[0] as? v0.d.a.s
        val date2 = args.getOrNull(1) as? v0.d.a.s
        if (date1 != null && date2 != null) {
            var seconds = date1.D(date2, v0.d.a.w.b_2.SECONDS)
            // Stays 0 when either value lacks the nano field or reading it fails, so whole seconds
            // are used.
            var nanoAdjustment: Long = 0
            val startNano = v0.d.a.w.a.NANO_OF_SECOND
            val endNano = v0.d.a.w.a.NANO_OF_SECOND
            if (date1.p(startNano) && date2.p(endNano)) {
                try {
                    val nanoStart: Long = date1.v(startNano)
                    val nanoEnd: Long = date2.v(endNano)
                    nanoAdjustment = nanoEnd - nanoStart // Calculate nanosecond adjustment.
                    // Example: with seconds 5 and a nano difference of -200000000, the adjustment
                    // becomes 800000000.
                    if (seconds > 0 && nanoAdjustment < 0) { // Ensure seconds and nanoseconds have same sign for consistency.
                        nanoAdjustment += 1000000000L
                    } else if (seconds < 0 && nanoAdjustment > 0) {
                        nanoAdjustment -= 1000000000L
                    } else if (seconds == 0L && nanoAdjustment != 0L) {
                        try {
                            val correctedNanos = (date2 as v0.d.a.w.d).r(endNano, nanoStart)
                            seconds = date1.D(correctedNanos, v0.d.a.w.b_2.SECONDS)
                        } catch (e: v0.d.a.a) { } catch (e:ArithmeticException) { }
                    }
                } catch (e: v0.d.a.a) { } catch (e:ArithmeticException) { }
            }
            // Finished Calculating Nanosecond/millisecond differential.
            val durationBetween = v0.d.a.c.j(seconds, nanoAdjustment) // Get the duration expressed in seconds and nanoseconds.
            // Convert the duration to milliseconds with overflow checks.
            return@eval e.a.a.a.y0.m.o1.c.H1(
                e.a.a.a.y0.m.o1.c.I1(durationBetween.h, 1000),
                (durationBetween.i / 1000000).toLong()
            ).toFloat()
        } else {
            // Null, not NaN, when either argument is missing or not a date value.
            return@eval null
        }
    }
}
