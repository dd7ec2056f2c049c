/*
 * Drives the synchronization screen end to end through AppHarness: each test logs in, opens the
 * screen from the More menu and taps start. Results are judged from outside the UI as well, by
 * counting the sync requests the backend logged and by reading pending status rows from the
 * BufferingDb table, so these are read before and after each tap. The offline test queues a status
 * change while no network is active, checks that the tap sends nothing and the change stays
 * pending, then restores the network so the next sync sends it.
 */
package com.evteren.featureSynchronizationUi

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import app.db.wrapper.AppointmentDaoWrapper
import app.sync.appointment.SyncAppointmentStatusUpdate
import app.usecase.SynchronizableUpdateUseCase
import com.evteren.common.data.entity.appointment.AppointmentStatusUpdateDTO
import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.fieldserviceapp.R
import com.evteren.menu.ui.loginAsAnna
import com.evteren.menu.ui.openFromMore
import java.time.Instant
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.advance
import testsupport.koin

@RunWith(RobolectricTestRunner::class)
class SynchronizationJobTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own harness, which tearDown
     * closes.
     */
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    /**
     * Counts logged backend requests whose text contains appointments/sync; callers compare it
     * with a count taken before their tap, because earlier steps may already have logged some.
     */
    private fun syncRequests() = app.backend.requests().count { it.contains("appointments/sync") }

    /**
     * Number of status updates still waiting in BufferingDb: 1 means the offline change is queued,
     * 0 that a sync has sent it.
     */
    private fun pendingStatus() = app.dbLong("SELECT COUNT(*) FROM BufferingDb WHERE state = 'PENDING' AND type = 'STATUS'")

    /** From the app's start: login, the More tab, the menu's sync entry. */
    private fun openSyncScreen() {
        app.loginAsAnna()
        app.openFromMore(app.activity.getString(R.string.menu_synchronization))
        // The start button being shown marks the screen as ready before any test taps it.
        app.waitUntil("the sync screen") { app.shown(R.id.buttonStartSync) }
    }

    /** Taps start and lets the screen's 100 ms progress polls run until the sync is shown complete. */
    private fun startSyncAndWaitForCompletion() {
        // Taken before the click so the wait below can tell a new sync request from older ones.
        val syncsBefore = syncRequests()
        app.view<View>(R.id.buttonStartSync)!!.performClick()
        app.waitUntil("the new sync time", 20_000) {
            app.advance(100)
            // All four must hold in the same poll: a new request, the progress group hidden, the
            // completed group shown and the time text updated, so a sync still running or a stale
            // text keeps the loop waiting.
            syncRequests() > syncsBefore && !app.shown(R.id.groupSyncInProgress) && app.shown(R.id.groupSyncCompleted) &&
                app.view<TextView>(R.id.textSyncTime)!!.text.startsWith("Last synchronized at")
        }
    }

    @Test
    fun userOpensTheSyncScreenFromTheMenuAndSyncs() {
        openSyncScreen()
        startSyncAndWaitForCompletion()

        val dao = koin<AppointmentDaoWrapper>()
        // The sync stores the fetched appointments, which may land after the screen reports
        // completion, hence a wait for all four rather than an assert.
        app.waitUntil("the appointments stored") { dao.getAllAppointments().size == 4 }
        assertTrue(app.texts().contains(app.activity.getString(R.string.sync_state_completed)))
    }

    @Test
    fun offlineTheScreenShowsTheSnackbarAndTheChangeMadeMeanwhileGoesWithTheNextSync() {
        openSyncScreen()
        val connectivity = app.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the test can restore it later; a null active network is what the app sees as
        // offline.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val appointment = UUID.fromString("7d1e0000-0000-4000-8000-000000000101")
        val change = SyncAppointmentStatusUpdate(appointment, AppointmentStatusUpdateDTO(Instant.now(), AppointmentState.New, AppointmentState.Driving, 13.4, 52.5))
        // Runs the use case off the main thread, as a change made while offline; it is expected to
        // buffer the update as a pending STATUS row instead of sending it.
        app.background("the change made offline") { koin<SynchronizableUpdateUseCase>().run(SynchronizableUpdateUseCase.Params(change)) }
        val syncsBefore = syncRequests()

        app.view<View>(R.id.buttonStartSync)!!.performClick()

        app.waitUntil("the snackbar") { app.texts().contains(app.activity.getString(R.string.network_is_unavailable)) }
        // No sync request went out, since the count still matches the one taken before the tap,
        // and the change is still the single pending row.
        assertEquals(syncsBefore, syncRequests())
        assertEquals(1, pendingStatus())

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // With the network back, the same start-and-wait path runs a full sync.
        startSyncAndWaitForCompletion()

        assertEquals(0, pendingStatus())
        // single() fails on zero or several posts, so the buffered change must have been posted
        // exactly once for this appointment and answered 200; the list is the failure message.
        val posts = app.backend.requests().filter { it.startsWith("POST") && it.contains("appointments/status/appointments/$appointment") }
        assertTrue(posts.toString(), posts.single().endsWith("200"))
        assertTrue(app.backend.stateJson().contains("DRIVING"))
    }
}
