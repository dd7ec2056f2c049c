/*
 * Holds one DefaultValueQueries instance and exposes it unchanged as queries.
 */
package app.db.queries

import app.report.DefaultValueQueries

class TaskQueriesHolder(
    val queries: DefaultValueQueries
)
