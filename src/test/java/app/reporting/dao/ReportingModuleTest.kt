/*
 * Runs ReportingModule's database set-up through reflection on its private members. The database
 * field is cleared before each test. createDaoContext is invoked directly, as
 * getReportingRepository does on its first call. The test stores two values, sets
 * MIGRATION_FIRST_RUN and reopens twice. Only the value at the drive-duration path is multiplied
 * by sixty, and only once: 5 becomes 300, while the other path keeps 7.
 */
package app.reporting.dao

import android.preference.PreferenceManager
import app.report.ReportDatabase
import com.evteren.reporting.editor.entity.ValueType
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The report database (reporting.db) as ReportingModule opens it, with its one-time migration step. */
@RunWith(RobolectricTestRunner::class)
class ReportingModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The report path whose stored durations the migration step rewrites.
     */
    private val drive = "ticket.interventions[last].reporting.durations[constant.enumeration=='DRIVE'].duration"

    /**
     * The fields are read and written with a null receiver, which works only because
     * ReportingModule is an object whose backing fields are static.
     */
    private fun field(name: String) = ReportingModule::class.java.getDeclaredField(name).apply { isAccessible = true }

    /** The database set-up and migration check that getReportingRepository runs on its first call. */
    private fun reopen() {
        // Invoked on the ReportingModule instance, the way the module's own code would call it.
        ReportingModule::class.java.getDeclaredMethod("createDaoContext").apply { isAccessible = true }.invoke(ReportingModule)
    }

    @Before
    fun fresh() {
        // With database cleared, createDaoContext opens the database again instead of keeping an
        // earlier test's instance.
        field("database").set(null, null)
        ReportingModule.context = app
    }

    @After
    fun forget() {
        field("repository").set(null, null)
        field("database").set(null, null)
        // Stops the global Koin context, so the next test does not find one already running.
        stopKoin()
    }

    @Test
    fun migrationStepMultipliesStoredDriveDurationsBySixtyOnce() {
        reopen()
        val db = field("database").get(null) as ReportDatabase
        db.valueQueries.insert("r1", drive, "h1", ValueType.INTEGER, 1, 5)
        db.valueQueries.insert("r1", "ticket.other.duration", "h2", ValueType.INTEGER, 2, 7)
        // commit writes synchronously, so the flag is in place before the next reopen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("MIGRATION_FIRST_RUN", true).commit()

        reopen()
        // The second reopen shows the flag is consumed: running the migration again would turn 300
        // into 18000.
        reopen()

        val values = db.valueQueries.selectByReportId("r1").executeAsList().associate { it.path to it.value.toString() }
        assertEquals(mapOf(drive to "300", "ticket.other.duration" to "7"), values)
    }
}
