/*
 * Holds an integer amount paired with a DateUnit as one immutable value.
 */
package app.date.modifier

import app.expression.time.DateUnit

    data class DateModifier(val amount: Int, val unit: DateUnit)
