/*
 * Groups the nine query holders the reporting store works through; ReportingModule builds one from
 * a single database. Holder types and property names do not line up by meaning, for example
 * reportDao wraps textQueries in a ValueTypeQueriesHolder, so follow the construction rather than
 * the names.
 */
package app.reporting.dao

import app.db.queries.ElementQueriesHolder
import app.db.queries.MediaQueriesHolder
import app.db.queries.PropertyQueriesHolder
import app.db.queries.ReportQueriesHolder
import app.db.queries.SignatureQueriesHolder
import app.db.queries.SyncQueriesHolder
import app.db.queries.TaskQueriesHolder
import app.db.queries.ValueTypeQueriesHolder
import app.db.queries.ValueWrapperStore

data class DaoContext(
    val reportDao: ValueTypeQueriesHolder,
    val elementDao: PropertyQueriesHolder,
    val groupDao: ElementQueriesHolder,
    val valueWrapperDao: ValueWrapperStore,
    val defaultValueDao: TaskQueriesHolder,
    val validationRuleDao: SignatureQueriesHolder,
    val valuesForSelectionDao: MediaQueriesHolder,
    val creationConfigurationDao: ReportQueriesHolder,
    val viewConfigurationDao: SyncQueriesHolder,
)
