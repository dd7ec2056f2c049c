package app.bootstrap

import app.core.entity.Timber
import app.data.DataManager
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.closeForNextStart
import testsupport.advance
import testsupport.destination
import testsupport.koin

@RunWith(RobolectricTestRunner::class)
class AppSessionControllerTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForNextStart()

    @Ignore("WorkManager is not initialised under the harness: the SyncLifecycleCallbacks that onError registers throw on the activity's pause")
    @Test
    fun afterLoginTheSessionPlantsTheRemoteLogTreeAndSetsUpTheSession() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the welcome screen") { app.destination() == R.id.welcome }
        // MainActivity polls for the database name once a second, then calls onError with it.
        app.waitUntil("the session set up") {
            app.advance(1000)
            Timber.forest().any { it === koin<DataManager>() }
        }
    }
}
