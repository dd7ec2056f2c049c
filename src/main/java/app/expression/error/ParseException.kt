package app.expression.error

/**
 * Raised when an expression cannot be split into tokens or built into a tree.
 */
class ParseException(message: String) : RuntimeException(message)
