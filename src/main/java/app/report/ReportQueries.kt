package app.report

/**
 * The queries of ReportDb, as the generated implementation names them.
 */
typealias ReportQueries = TextQueries
