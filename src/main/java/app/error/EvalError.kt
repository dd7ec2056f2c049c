package app.error

/**
 * Raised while parsing or evaluating an expression; handed to the engine's error callback.
 */
class EvalError(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
