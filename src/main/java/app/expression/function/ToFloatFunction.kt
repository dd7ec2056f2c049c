/*
 * Converts the first argument to Float, giving NaN for unparsable strings and for any other type.
 */
package app.expression.function

object ToFloatFunction {
    val instance: FTransformation = eval@ { _, args ->
        val value: Float = when (val num = args[0]) {
            is String -> num.toFloatOrNull() ?: Float.NaN
            is Number -> num.toFloat()
            else -> Float.NaN
        }
        return@eval value
    }
}
