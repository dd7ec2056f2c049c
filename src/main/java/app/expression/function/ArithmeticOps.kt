package app.expression.function

import app.expression.engine.runtime.core.date.DateFormatter
import app.date.modifier.DateModifier
import org.threeten.bp.ZonedDateTime

object ArithmeticOps {

    /**
     * Converts the given object to float when possible, NaN otherwise.
     */
    fun toFloat(o: Any?) : Float {
        // The NaN default covers null, unparsable strings and any type that is neither String nor
        // Number.
        var n: Float = Float.NaN
        when (val num = o) {
            is String -> {
                val str = num.toFloatOrNull()
                if (str != null) { n = str }
            }
            is Number -> n = num.toFloat()
        }
        return n
    }

    /**
     * Takes the absolute value of a float or float-like number.
     */
    fun abs(o: Any?): Any? {
        // Non-Float input is converted and the call repeats once; toFloat always returns a Float,
        // so the recursion stops there.
        return if (o is Float) {
            Math.abs(o)
        } else { abs(toFloat(o)) }
    }

    /**
     * Non-Float operands are converted first, e.g. divide("6", 4) gives 1.5; Float division by
     * zero yields Infinity or NaN, not an exception.
     */
    fun divide(o: Any?, o1: Any?) : Any? {
        return if (o is Float && o1 is Float) {
            o / o1
        } else { divide(toFloat(o), toFloat(o1)) }
    }

    /**
     * Checks for equality of two values, handles cases where a string and float value might be the same.
     *
     * @return boolean value indicating equality.
     */
    fun equal(o: Any?, o1: Any?): Boolean {
        var result: Boolean = false
        when {
            // Numbers compare by Float value, so Int 1 equals Double 1.0. A String and a Number
            // compare as text: "1" equals 1, but "1.0" does not equal Int 1.
            o is Number && o1 is Number -> result = o.toFloat() == o1.toFloat()
            (o is String && o1 is Number) || (o is Number && o1 is String) -> result = "$o" == "$o1"
            // Equal only when both the K() values and the N().n values match.
            o is ZonedDateTime && o1 is ZonedDateTime -> {
                val dateTimeOne: ZonedDateTime = o
                val dateTimeTwo: ZonedDateTime = o1
                val epochSecondOne = dateTimeOne.toEpochSecond()
                val epochSecondTwo = dateTimeTwo.toEpochSecond()
                val nanoSecondsOne = dateTimeOne.toLocalTime().nano
                val nanoSecondsTwo = dateTimeTwo.toLocalTime().nano
                if (epochSecondOne == epochSecondTwo && nanoSecondsOne == nanoSecondsTwo) {
                    result = true
                }
            }
            else -> result = o == o1
        }
        return result
    }

    /**
     * Checks if the left value is greater than the right value.
     *
     * @return boolean value indicating whether the left value is greater than the right value.
     */
    fun greaterThan(o: Any?, o1: Any?): Boolean {
        // Unmatched type pairs, including two Strings or any null, give false.
        var result: Boolean = false
        when {
            o is Number && o1 is Number -> result = o.toFloat() > o1.toFloat()
            (o is String && o1 is Number) || (o is Number && o1 is String) -> {
                // if either type is a string, attempt to convert both to a float
                // if both can be converted, compare their values.
                val first = "$o".toFloatOrNull()
                val second = "$o1".toFloatOrNull()
                // An unparsable side makes this false, so greaterThan and lessThan can both be
                // false for the same pair.
                if (first != null && second != null && first > second) {
                    result = true
                }
            }
            o is ZonedDateTime && o1 is ZonedDateTime -> {
                val dateTimeOne: ZonedDateTime = o
                val dateTimeTwo: ZonedDateTime = o1
                val epochSecondOne = dateTimeOne.toEpochSecond()
                val epochSecondTwo = dateTimeTwo.toEpochSecond()
                val nanoSecondsOne = dateTimeOne.toLocalTime().nano
                val nanoSecondsTwo = dateTimeTwo.toLocalTime().nano
                // K() decides first; N().n only breaks ties.
                if (epochSecondOne > epochSecondTwo) {
                    result = true
                } else if (epochSecondOne == epochSecondTwo && nanoSecondsOne > nanoSecondsTwo) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Checks if the left value is less than the right value.
     *
     * @return boolean value indicating whether the left value is less than the right value.
     */
    fun lessThan(o: Any?, o1: Any?): Boolean {
        var result: Boolean = false
        when {
            o is Number && o1 is Number -> result = o.toFloat() < o1.toFloat()
            (o is String && o1 is Number) || (o is Number && o1 is String) -> {
                // if either type is a string, attempt to convert both to a float
                // if both can be converted, compare their values.
                val first = "$o".toFloatOrNull()
                val second = "$o1".toFloatOrNull()
                if (first != null && second != null && first < second) {
                    result = true
                }
            }
            o is ZonedDateTime && o1 is ZonedDateTime -> {
                val dateTimeOne: ZonedDateTime = o
                val dateTimeTwo: ZonedDateTime = o1
                val epochSecondOne = dateTimeOne.toEpochSecond()
                val epochSecondTwo = dateTimeTwo.toEpochSecond()
                val nanoSecondsOne = dateTimeOne.toLocalTime().nano
                val nanoSecondsTwo = dateTimeTwo.toLocalTime().nano
                // K() decides first; N().n only breaks ties.
                if (epochSecondOne < epochSecondTwo) {
                    result = true
                } else if (epochSecondOne == epochSecondTwo && nanoSecondsOne < nanoSecondsTwo) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Follows Float %: the result takes the dividend's sign, e.g. -7 % 3 = -1, and a zero divisor
     * gives NaN.
     */
    fun remainder(o: Any?, o1: Any?) : Any? {
        return if (o is Float && o1 is Float) {
            o % o1
        } else {
            remainder(toFloat(o), toFloat(o1))
        }
    }

    fun multiply(o: Any?, o1: Any?) : Any? {
        return if (o is Float && o1 is Float) {
            o1 * o
        } else {
            multiply(toFloat(o), toFloat(o1))
        }
    }

    fun power(o: Any?, o1: Any?): Any? {
        return if (o is Float && o1 is Float) {
            // Computed in Double, then narrowed; results beyond Float range become Infinity.
            Math.pow(o.toDouble(), o1.toDouble()).toFloat()
        } else {
            power(toFloat(o), toFloat(o1))
        }
    }

    fun subtract(o: Any?, o1: Any?): Any? {
        return if (o is Float && o1 is Float) {
            o - o1
        } else {
            val formatter = DateFormatter.instance
            // A date with a DateModifier on either side makes the same call, so operand order does
            // not matter. Any other pair falls back to float subtraction, giving NaN for
            // non-numeric values.
            when {
                o is ZonedDateTime && o1 is DateModifier -> {
                    val dzTime = formatter.toDateTime(o)
                    formatter.applyModifier(dzTime, o1)
                }
                o is DateModifier && o1 is ZonedDateTime -> {
                    val dzTime = formatter.toDateTime(o1)
                    formatter.applyModifier(dzTime, o)
                }
                else -> subtract(toFloat(o), toFloat(o1))
            }
        }
    }

}
