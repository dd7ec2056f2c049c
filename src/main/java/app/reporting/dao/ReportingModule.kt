/*
 * Lazily builds and caches one ReportSession backed by the reporting SQLite database. context must
 * be set before getReportingRepository is first called; that call builds the driver, creates the
 * database with its column adapters if absent, runs a one-time drive duration migration guarded by
 * a shared preference flag, and wraps the query groups in a DaoContext for DaoReportRepository.
 * Later calls return the cached session.
 */
package app.reporting.dao

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager
import app.database2.ReportDatabaseImpl
import app.db.converters.ColumnAdapters
import app.db.queries.ElementQueriesHolder
import app.db.queries.MediaQueriesHolder
import app.db.queries.PropertyQueriesHolder
import app.db.queries.ReportQueriesHolder
import app.db.queries.SignatureQueriesHolder
import app.db.queries.SyncQueriesHolder
import app.db.queries.TaskQueriesHolder
import app.db.queries.ValueTypeQueriesHolder
import app.db.queries.ValueWrapperStore
import app.expression.ExpressionEvaluatorImpl
import app.report.DefaultValueDb
import app.report.ElementDb
import app.report.ReportDatabase
import app.report.ValueWrapperDb
import app.report.ValuesForSelectionDb
import app.report.store.DaoReportRepository
import app.report.binding.ElementBinding
import app.report2.ReportSession
import com.squareup.sqldelight.android.AndroidSqliteDriver

/**
 * This is currently manually managed DI container
 */
@SuppressLint("StaticFieldLeak")
object ReportingModule {
    /**
     * Must be assigned before the first getReportingRepository call, or createDaoContext throws.
     */
    var context: Context? = null
    /**
     * Built at most once inside createDaoContext and reused afterwards.
     */
    private var database: ReportDatabase? = null
    /**
     * Once non-null, createDaoContext is never run again.
     */
    private var repository: ReportSession? = null

    private fun createDaoContext(): DaoContext {
        val schema = ReportDatabaseImpl.Schema

        // error throws IllegalStateException when no context has been set.
        val ctx = context ?: error("No context injected, use `injectContext(Context)` method before getting any dependency")
        // The helper switches on foreign key enforcement each time the database file is opened.
        val helper = ReportingDbHelper(ReportDatabaseImpl.Schema)
        val driver =
            AndroidSqliteDriver(
                schema = schema,
                context = ctx,
                name = "reporting.db",
                callback = helper,
            )

        if (database == null) {
            val valueWrapperAdapters =
                ValueWrapperDb.ValueWrapperAdapters(
                    ColumnAdapters.valueTypeAdapter,
                    ColumnAdapters.byteArrayAdapter,
                )

            // The same property-list adapter serves both property list columns.
            val elementAdapters =
                ElementDb.ElementAdapters(
                    ColumnAdapters.elementTypeAdapter,
                    ColumnAdapters.ticketPropertyListAdapter,
                    ColumnAdapters.ticketPropertyListAdapter,
                )

            val valuesForSelectionAdapters = ValuesForSelectionDb.ValuesForSelectionAdapters(ColumnAdapters.byteArrayAdapter)

            val defaultValueAdapters =
                DefaultValueDb.DefaultValueAdapters(
                    ColumnAdapters.valueTypeAdapter,
                    ColumnAdapters.byteArrayAdapter,
                )

            database =
                ReportDatabaseImpl(
                    driver,
                    defaultValueAdapters,
                    elementAdapters,
                    valueWrapperAdapters,
                    valuesForSelectionAdapters,
                )
        }

        // One-time migration: integer drive duration values in the value table are multiplied by 60
        val migrationResourceSP = PreferenceManager.getDefaultSharedPreferences(ctx)
        // Defaults to true, so an install with no stored flag runs the migration.
        val runMigration = migrationResourceSP.getBoolean("MIGRATION_FIRST_RUN", true)
        val editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit()

        // Non-null here because it was either created above or on an earlier call.
        val db = database!!
        if (runMigration) {
            val values =
                db.valueQueries
                    .selectDriveDurations()
                    .executeAsList()
            // The rows are rewritten in one transaction and the flag is cleared only afterwards,
            // so a failure during the rewrite is retried on the next start.
            val itemToMigrate =
                values.map {
                    // castValue decodes the stored bytes by the row's type; only Int results are
                    // scaled, so a stored 15 becomes 900, and any other row is kept as it was.
                    val decodedValue = ElementBinding.castValue(it.value, it.type)
                    if (decodedValue is Int) {
                        it.copy(
                            value = decodedValue * 60,
                        )
                    } else {
                        it
                    }
                }
            db.transaction {
                itemToMigrate.forEach {
                    // Every selected row is inserted again, including unchanged non-Int ones.
                    db.valueQueries
                        .insert(it.reportId, it.path, it.hash, it.type, it.valueHash, it.value)
                }
            }
            // commit writes the flag synchronously, so it is stored before the DaoContext is
            // returned.
            editor.putBoolean("MIGRATION_FIRST_RUN", false).commit()
        }

        // Each holder wraps one query group of the same database instance.
        return DaoContext(
            reportDao = ValueTypeQueriesHolder(db.textQueries),
            elementDao = PropertyQueriesHolder(db.elementQueries),
            groupDao = ElementQueriesHolder(db.groupQueries),
            valueWrapperDao = ValueWrapperStore(db.valueQueries),
            defaultValueDao = TaskQueriesHolder(db.defaultValueQueries),
            validationRuleDao = SignatureQueriesHolder(db.validationRuleQueries),
            valuesForSelectionDao = MediaQueriesHolder(db.valuesForSelectionQueries),
            creationConfigurationDao = ReportQueriesHolder(db.creationConfigurationQueries),
            viewConfigurationDao = SyncQueriesHolder(db.customQueries),
        )
    }

    /**
     * The first call builds the evaluator, persister and session; later calls return that same
     * session even if context has since changed.
     */
    fun getReportingRepository(): ReportSession {
        if (repository == null) {
            val evaluator = ExpressionEvaluatorImpl()
            val persister = DaoReportRepository(createDaoContext())
            repository = ReportSession(evaluator, persister)
        }
        return repository!!
    }
}
