package app.expression.function

import app.expression.time.WeekDay

object DayOfWeekFunction {
    val instance: FTransformation = eval@ { _, args ->
        val dateTime = args[0] as? v0.d.a.s
        dateTime?.let { WeekDay.values()[it.h.j.U().f() % 7] }
    }
}
