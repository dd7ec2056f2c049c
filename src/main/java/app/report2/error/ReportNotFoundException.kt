package app.report2.error

/**
 * Thrown when a report that counts as stored cannot be loaded.
 */
object ReportNotFoundException : IllegalStateException("ReportNotFoundException")
