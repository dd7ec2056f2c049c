/*
 * Holds one CreationConfigurationQueries instance, exposed as the read-only queries property.
 */
package app.db.queries

import app.report.CreationConfigurationQueries

class ReportQueriesHolder(
    val queries: CreationConfigurationQueries
)
