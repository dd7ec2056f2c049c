package app.template.tokens

/** Function to extract value from match result */
val MatchValue: (MatchResult) -> String = { it.value }
