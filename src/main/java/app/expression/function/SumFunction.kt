/*
 * Adds every numeric argument as a Float and ignores the rest, so no numeric arguments gives 0.
 */
package app.expression.function

object SumFunction {
    val instance: FTransformation =  eval@ {_, args ->
        var result = 0.0f
        args.forEach { item ->
            if (item is Number) {
                result += item.toFloat()
            }
        }
        return@eval result
    }
}
