package app.signature.presenter

/**
 * The empty string; the Java callers get the same from TransportLogger.emptyString.
 */
fun String.Companion.emptyString(): String = ""
