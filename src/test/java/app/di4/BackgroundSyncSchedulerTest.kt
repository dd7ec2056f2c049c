/*
 * Checks the WorkManager jobs that BackgroundSyncScheduler manages when the app is left and
 * returned to. After login, the test advances the clock until FORCED work exists and the scheduler
 * holds the intervals from the user configuration. Inside leaveAndReturn it checks the periodic
 * BACKGROUND_SYNC work. After the return it checks that this work is cancelled, that a SYNC job
 * with the foreground tag is queued and that the foreground timer is set again. work reads unique
 * work by name, and spec loads the stored WorkSpec through app.background.
 */
package app.di4

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.evteren.menu.ui.loginAsAnna
import com.evteren.remoteconfiguration.domain.entity.SyncIntervals
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.advance
import testsupport.koin

@RunWith(RobolectricTestRunner::class)
class BackgroundSyncSchedulerTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    private fun work(name: String): List<WorkInfo> = WorkManager.getInstance(app.activity).getWorkInfosForUniqueWork(name).get()

    /**
     * The WorkSpec holds the interval and input data that WorkInfo does not expose. It is read
     * from WorkManager's own database, off the main thread.
     */
    private fun spec(info: WorkInfo): WorkSpec = app.background("the work spec") {
        WorkManagerImpl.getInstance(app.activity).workDatabase.workSpecDao().getWorkSpec(info.id.toString())!!
    }

    @Test
    fun leavingTheAppQueuesThePeriodicSyncAndReturningRestartsTheForegroundTimer() {
        app.loginAsAnna()
        // the session is set up (callbacks registered, a first sync queued) once the database has its name
        app.waitUntil("the session set up") { app.advance(1000); work("FORCED").isNotEmpty() }
        val scheduler = koin<BackgroundSyncScheduler>()
        // the user configuration the stand-in serves sets every interval to 2 minutes
        app.waitUntil("the configured intervals") { scheduler.intervals == SyncIntervals(2.0, 2.0, 2.0, 2.0) }

        app.leaveAndReturn {
            val background = work("BACKGROUND_SYNC").single()
            assertEquals(WorkInfo.State.ENQUEUED, background.state)
            assertTrue(background.tags.contains("background_sync_tag"))
            // 2 minutes is below the platform's shortest period, 15 minutes
            assertEquals(TimeUnit.MINUTES.toMillis(15), spec(background).intervalDuration)
            // The background job carries sync_id 9999 in its input data. The default of 0 would
            // show that the key is missing.
            assertEquals(9999, spec(background).input.getInt("sync_id", 0))
        }

        // Returning to the app cancels the periodic background work.
        assertEquals(WorkInfo.State.CANCELLED, work("BACKGROUND_SYNC").single().state)
        app.waitUntil("the foreground sync") { work("SYNC").isNotEmpty() }
        val foreground = work("SYNC").single()
        assertTrue(foreground.tags.contains("foreground_sync_tag"))
        // The foreground job is told apart from the background one by its sync_id of 9998.
        assertEquals(9998, spec(foreground).input.getInt("sync_id", 0))
        // the timer runs again after the configured foreground interval
        assertTrue(scheduler.foregroundSyncFuture!!.getDelay(TimeUnit.SECONDS) in 60L..120L)
    }
}
