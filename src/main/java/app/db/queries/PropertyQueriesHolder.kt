/*
 * Holds one ElementQueries instance and exposes it unchanged as queries.
 */
package app.db.queries

import app.report.ElementQueries

class PropertyQueriesHolder(
    val queries: ElementQueries
)
