/*
 * Follows one log entry from AddLogUseCase into local storage and out to the backend. After
 * sign-in it counts the LogDb rows and the LOG-type rows queued in BufferingDb, then adds an entry
 * and expects each count to rise by exactly one. It then flushes the sync queue and waits until
 * the backend state holds the message. At that point no LOG row may remain queued.
 */
package app.log

import app.core.entity.EntryKind
import app.core.port.SyncRepository
import app.log.entity.LogItem
import app.log.usecase.AddLogUseCase
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness

@RunWith(RobolectricTestRunner::class)
class LogStoreTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun logRowIsSavedQueuedAndUploadedByTheNextFlush() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the next screen") { !app.shown(R.id.buttonLogin) }
        // Baselines are taken after sign-in, so rows that sign-in itself wrote do not affect the
        // comparison.
        val rows = app.dbLong("SELECT COUNT(*) FROM LogDb")
        val queued = app.dbLong("SELECT COUNT(*) FROM BufferingDb WHERE type = 'LOG'")

        app.background("the log stored") {
            get<AddLogUseCase>(AddLogUseCase::class.java)
                .run(AddLogUseCase.Params(LogItem(EntryKind.ERROR, "Sync", null, "probe log line", null)))
        }

        assertEquals(rows + 1, app.dbLong("SELECT COUNT(*) FROM LogDb"))
        assertEquals(queued + 1, app.dbLong("SELECT COUNT(*) FROM BufferingDb WHERE type = 'LOG'"))
        app.background("the flush") { get<SyncRepository>(SyncRepository::class.java).flushUpdates() }
        app.waitUntil("the log upload") { app.backend.stateJson().contains("probe log line") }
        // The count ignores state, so an uploaded log row must be gone from the queue, not merely
        // marked.
        assertEquals(0, app.dbLong("SELECT COUNT(*) FROM BufferingDb WHERE type = 'LOG'"))
    }
}
