/*
 * Holds one ViewConfigurationDao instance, exposed as the read-only queries property.
 */
package app.db.queries

import app.report.ViewConfigurationDao

class SyncQueriesHolder(
    val queries: ViewConfigurationDao
)
