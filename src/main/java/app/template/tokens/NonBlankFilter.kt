package app.template.tokens

/** Function to filter out blank match results */
val NonBlankFilter: (MatchResult) -> Boolean = { it.value.isNotEmpty() && !it.value.matches(Regex("\\s+")) }
