/*
 * Holds one GroupQueries instance and exposes it unchanged as queries.
 */
package app.db.queries

import app.report.GroupQueries

class ElementQueriesHolder(
    val queries: GroupQueries
)
