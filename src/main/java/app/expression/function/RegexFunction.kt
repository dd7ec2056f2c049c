/*
 * Builds a Regex from the first argument's text plus flag arguments, where "i" selects ignore-case
 * and "m" selects multiline.
 */
package app.expression.function

object RegexFunction {
    val instance: FTransformation = eval@ { _, args ->
        val pattern = "${args.getOrElse(0) { "" }}"
        val flags = args.drop(1).map { it as? String }
        // Unknown or non-string flags are dropped.
        val options: Set<RegexOption> = flags.mapNotNull {
            when (it) {
                "i" -> RegexOption.IGNORE_CASE
                "m" -> RegexOption.MULTILINE
                else -> null
            }
        }.toSet()
        return@eval Regex(pattern, options)
    }
}
