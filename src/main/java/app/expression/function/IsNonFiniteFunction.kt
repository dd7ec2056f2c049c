/*
 * Returns true for a missing or non-numeric argument and for NaN or infinite Float or Double
 * values.
 */
package app.expression.function

object IsNonFiniteFunction {
    val instance: FTransformation = eval@ { _, args ->
        val nullable: Number? = args[0] as? Number
        val numberArg = nullable ?: return@eval true
        var result = false
        when (numberArg) {
            // Boxed equals counts NaN as equal to itself, so NaN matches here, and integer types
            // never match.
            Float.NaN, Double.NaN, Float.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY -> result = true
        }
        return@eval result
    }
}
