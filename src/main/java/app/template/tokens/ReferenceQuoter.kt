package app.template.tokens

/** ReferenceQuoter turns `$name` / `${expr}` references inside a quoted string into string concatenation */
val ReferenceQuoter: (MatchResult) -> String = { matched ->
    val quote = matched.value[0]
    val str = matched.value
    Patterns.VARIABLE_REF.replace(str) { match ->
        val ref = match.value
        // Don't quote escaped variables (\$)
        if (ref.startsWith('\\')) ref
        // Close the string, concatenate the reference and reopen it with the same quote char
        else
            "$quote + (${if (ref.endsWith('}')) ref.substring(2, ref.length - 1) else ref.substring(1)}) + $quote"
    }
}
