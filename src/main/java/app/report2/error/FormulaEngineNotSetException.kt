package app.report2.error

/**
 * Thrown when a report session is used before the report model (ReportViewModel) has been set.
 */
object FormulaEngineNotSetException : IllegalStateException("FormulaEngineNotSetException")
