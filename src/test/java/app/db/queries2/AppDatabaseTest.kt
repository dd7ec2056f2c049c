/*
 * Builds the main schema through an AndroidSqliteDriver with a null name, which gives an in-memory
 * database, and queries it with raw SQL through two helpers. One test checks the tables, the
 * single view and that the view starts empty. The other checks that the LogDb trigger trims the
 * table to its newest thousand rows. close releases the driver and stops the Koin that the app's
 * start under Robolectric started.
 */
package app.db.queries2

import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main schema on Android's real SQLite (an in-memory database). */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val driver: SqlDriver = AndroidSqliteDriver(AppDatabase.Schema, RuntimeEnvironment.getApplication(), null)

    @After
    fun close() {
        driver.close()
        stopKoin()
    }

    /**
     * Collects column 0 of each row. The sequence ends when the cursor has no more rows, and a
     * NULL value in the column throws because of the !!.
     */
    private fun strings(sql: String): List<String> = driver.executeQuery(null, sql, 0).use { c ->
        generateSequence { if (c.next()) c.getString(0)!! else null }.toList()
    }

    /**
     * Reads column 0 of the first row and ignores the result of next, so the query must return at
     * least one row.
     */
    private fun long(sql: String): Long = driver.executeQuery(null, sql, 0).use { it.next(); it.getLong(0)!! }

    @Test
    fun schemaCreatesAllTablesTheViewAndTheLogTrigger() {
        val tables = strings("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')")
        // Counts 32 app tables, leaving out Android's metadata table and SQLite's autoincrement
        // table. The names go into the failure message, so a wrong count shows which tables there
        // are.
        assertEquals(tables.toString(), 32, tables.size)
        assertTrue(tables.containsAll(listOf("AppointmentDB", "TaskDB", "BufferingDb", "LogDb", "UserDb", "PartDb")))
        assertEquals(listOf("FullPartViewDB"), strings("SELECT name FROM sqlite_master WHERE type = 'view'"))
        assertEquals(0, long("SELECT COUNT(*) FROM FullPartViewDB"))
    }

    @Test
    fun logTriggerKeepsTheNewestThousandRows() {
        // Makes 1005 inserts with the messages "log 0" to "log 1004". Trimming to 1000 rows must
        // drop the five oldest, "log 0" to "log 4".
        repeat(1005) { i ->
            driver.execute(
                null,
                "INSERT INTO LogDb(applicationName, appVersion, osVersion, deviceModel, deviceType, environment, engineerName, " +
                    "userId, source, logGroup, type, message, created, location) VALUES ('a','1','35','m','t','e','n','u','s','g','INFO',?,'2025-03-03T08:00Z','-')",
                1
            ) { bindString(1, "log $i") }
        }

        assertEquals(1000, long("SELECT COUNT(*) FROM LogDb"))
        assertEquals(listOf("log 5"), strings("SELECT message FROM LogDb ORDER BY id LIMIT 1"))
        assertEquals(listOf("log 1004"), strings("SELECT message FROM LogDb ORDER BY id DESC LIMIT 1"))
    }
}
