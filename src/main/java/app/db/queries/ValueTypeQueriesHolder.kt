/*
 * Holds one TextQueries instance, exposed as the read-only queries property.
 */
package app.db.queries

import app.report.TextQueries

class ValueTypeQueriesHolder(
    val queries: TextQueries
)
