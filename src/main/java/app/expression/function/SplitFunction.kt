/*
 * Splits the first argument on the second, returning null when the first isn't a string.
 */
package app.expression.function

object SplitFunction {
    val instance: FTransformation = eval@ { _, args ->
        val operand = args[0] as? String
        return@eval operand?.let {
            // A missing or non-string delimiter falls back to an empty one.
            val delim = args.getOrNull(1)?.let {
                if (it is String) it else null
            } ?: ""
            return@eval operand.split(delim)
        }
    }
}
