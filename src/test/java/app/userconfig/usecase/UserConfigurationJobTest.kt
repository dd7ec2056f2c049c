/*
 * Checks that signing in stores a user configuration in the Paper book under its key, and that the
 * background sync scheduler taken from Koin ends up holding the intervals that configuration sets.
 */
package app.userconfig.usecase

import app.di4.BackgroundSyncScheduler
import com.evteren.menu.ui.loginAsAnna
import com.evteren.remoteconfiguration.domain.entity.SyncIntervals
import io.paperdb.Paper
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness

@RunWith(RobolectricTestRunner::class)
class UserConfigurationJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun configurationFetchedAtLoginIsStoredAndSetsTheSyncIntervals() {
        app.loginAsAnna()
        app.waitUntil("the stored configuration") { Paper.book().contains("user:conf:id:1") }

        val scheduler = KoinJavaComponent.get(BackgroundSyncScheduler::class.java)
        // All four intervals are expected to be 2.0, and the wait compares with SyncIntervals
        // equality, so every field must match.
        val configured = SyncIntervals(2.0, 2.0, 2.0, 2.0)
        app.waitUntil("the configured intervals") { scheduler.intervals == configured }
    }
}
