/*
 * Holds one ValuesForSelectionQueries instance, exposed unchanged through the queries property.
 */
package app.db.queries

import app.report.ValuesForSelectionQueries

class MediaQueriesHolder(
    val queries: ValuesForSelectionQueries
)
