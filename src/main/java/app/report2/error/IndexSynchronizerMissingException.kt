package app.report2.error

/**
 * Thrown when a report session is used before the dynamic index synchronizer has been set.
 */
object IndexSynchronizerMissingException : IllegalStateException("IndexSynchronizerMissingException")
