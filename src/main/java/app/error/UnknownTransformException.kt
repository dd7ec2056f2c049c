package app.error

/**
 * Raised when an expression calls a transform that the engine does not define.
 */
class UnknownTransformException(message: String) : RuntimeException(message)
