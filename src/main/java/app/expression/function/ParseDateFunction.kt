package app.expression.function

import app.date.modifier.DateFormatter

object ParseDateFunction {
    val instance: FTransformation = eval@ { context, args ->
        val value = args[0] as? String
        var result: v0.d.a.s? = null
        if (value != null) {
            val formatter: DateFormatter = context.dateFormatter
            // Try various date representation formats.
            try {
                val zonedDateTime = v0.d.a.u.b_2.e_4.b<v0.d.a.j>(value, v0.d.a.j.g)
                result = formatter.toZoned(zonedDateTime)
            } catch (e: v0.d.a.u.e_2) {
                try {
                    val zonedDateTime = v0.d.a.u.b_2.c_3.b<v0.d.a.k>(value, v0.d.a.k.g_2)
                    result = formatter.toZoned(zonedDateTime)
                } catch (e: v0.d.a.u.e_2) {
                    try {
                        val zonedDateTime = v0.d.a.u.b_2.d.b<v0.d.a.f>(value, v0.d.a.f.i)
                        result = formatter.toZoned(zonedDateTime)
                    } catch (e: v0.d.a.u.e_2) {
                        try {
                            val zonedDateTime = v0.d.a.u.b_2.a_5.b<v0.d.a.e_2>(value, v0.d.a.e_2.i)
                            result = formatter.toZoned(zonedDateTime)
                        } catch (e: v0.d.a.u.e_2) {
                            try {
                                val zonedDateTime = v0.d.a.u.b_2.b_5.b<v0.d.a.g>(value, v0.d.a.g.i)
                                result = formatter.toZoned(zonedDateTime)
                            } catch (e: v0.d.a.u.e_2) {
                                try {
                                    // This final attempt parses straight to the result type,
                                    // without the formatter's toZoned conversion.
                                    result = v0.d.a.u.b_2.f.b<v0.d.a.s>(value, v0.d.a.s.g)
                                } catch (e: v0.d.a.u.e_2) { }
                            }
                        }
                    }
                }
            }
        }
        return@eval result
    }
}
