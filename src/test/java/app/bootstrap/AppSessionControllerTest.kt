package app.bootstrap

import app.core.entity.Timber
import app.data.DataManager
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.closeForNextStart
import testsupport.advance
import testsupport.destination
import testsupport.koin
import testsupport.runBackgroundWorkAsOnADevice

@RunWith(RobolectricTestRunner::class)
class AppSessionControllerTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForNextStart()

    @Test
    fun afterLoginTheSessionPlantsTheRemoteLogTreeAndSyncs() {
        app.runBackgroundWorkAsOnADevice()
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the welcome screen") { app.destination() == R.id.welcome }
        // MainActivity polls for the database name once a second, then calls onError with it.
        app.waitUntil("the session set up") {
            app.advance(1000)
            Timber.forest().any { it === koin<DataManager>() }
        }
        // The FORCED sync work that onError enqueues runs and syncs the appointments.
        app.waitUntil("the FORCED sync", 20_000) { app.backend.requests().any { it.contains("appointments/sync") } }
        app.waitUntil("the appointments stored") { app.dbLong("SELECT COUNT(*) FROM AppointmentDB") == 4L }
    }
}
