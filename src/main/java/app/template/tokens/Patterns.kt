package app.template.tokens

/** Common patterns and data structures */
object Patterns {
    // Common regex pattern definitions
    val STRING_TOKEN = Regex("\\\\'|'(?:\\\\'|[^'])*'|\\\\\"|\"(?:\\\\\"|[^\"])*\"|@[a-zA-Z_][a-zA-Z0-9_]*")
    /**
     * Whole-string match: optional minus, then digits with an optional fraction. "-3" and ".5"
     * match, "5." does not.
     */
    val NUMBER = Regex("^-?(?:(?:[0-9]*\\.[0-9]+)|[0-9]+)$")
    val IDENTIFIER = Regex("^[a-zA-Z_][a-zA-Z0-9_]*$")
    val QUOTED_STRING = Regex("\\\\'|'(?:\\\\'|[^'])*'|\\\\\"|\"(?:\\\\\"|[^\"])*\"")
    /**
     * An escaped "\$" is matched first so it is left as it is. Inside "${...}", "\}" does not end
     * the reference.
     */
    val VARIABLE_REF = Regex("\\\\$|\\$((\\{(?:\\\\\\}|[^\\}])*\\})|([a-zA-Z_][a-zA-Z0-9_]*))")

    // Pattern groups for specific use cases
    val LITERAL_TOKENS = arrayListOf(
        // Quoted strings (single quotes)
        Regex("\\\\'|'(?:\\\\'|[^'])*'"),
        // Quoted strings (double quotes)
        Regex("\\\\\"|\"(?:\\\\\"|[^\"])*\""),
        // Whitespace of any type
        Regex("\\s+"),
        // Boolean literals (true)
        Regex("\\btrue\\b"),
        // Boolean literals (false)
        Regex("\\bfalse\\b"),
    )

    val IDENTIFIER_TOKENS = arrayListOf(
        // identifiers
        Regex("\\b[a-zA-Z_][a-zA-Z0-9_]*\\b"),
        // numeric values (integer / decimal)
        Regex("(?:(?:[0-9]*\\.[0-9]+)|[0-9]+)"),
    )
}
