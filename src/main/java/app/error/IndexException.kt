package app.error

/**
 * Raised when an indexed element or a named property cannot be read from a value.
 */
class IndexException(message: String) : RuntimeException(message)
