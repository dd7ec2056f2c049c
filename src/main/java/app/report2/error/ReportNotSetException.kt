package app.report2.error

/**
 * Thrown when a report session is used before the report has been set.
 */
object ReportNotSetException : IllegalStateException("ReportNotSetException")
