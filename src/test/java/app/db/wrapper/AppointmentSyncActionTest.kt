/*
 * Tests the appointment DAO wrapper and the buffering data source against the signed-in user's
 * database in a running app. signIn launches the app, logs in and waits until the login button is
 * no longer shown. One test syncs, reads the appointments back with their tasks and saves them
 * again through AppointmentSyncAction, then expects an unchanged read. The other inserts buffer
 * rows and reads the pending ones in priority order.
 */
package app.db.wrapper

import app.data.source.BufferingLocalDataSource
import app.sync.usecase.SynchronizeApplicationDataUseCase
import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.db.entity.synchronization.BufferingEntity
import com.evteren.db.entity.synchronization.SynchronizationState
import com.evteren.fieldserviceapp.R
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness

/** The storage DAOs of a signed-in user's database in the running app. */
@RunWith(RobolectricTestRunner::class)
class AppointmentSyncActionTest {
    private val app = AppHarness()

    @Before
    fun signIn() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the next screen") { !app.shown(R.id.buttonLogin) }
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun syncedAppointmentsReadBackWithTheirTasksAndSaveAgainUnchanged() {
        val wrapper = get<AppointmentDaoWrapper>(AppointmentDaoWrapper::class.java)
        // Runs the sync use case off the main thread. The wait that follows polls until four
        // appointments are stored.
        app.background("the sync") { get<SynchronizeApplicationDataUseCase>(SynchronizeApplicationDataUseCase::class.java).run() }
        app.waitUntil("the synced appointments") { wrapper.getAllAppointments().size == 4 }
        // Sorting by id makes the comparison independent of the order the DAO returns rows in.
        val stored = wrapper.getAllAppointments().sortedBy { it.id }
        val first = stored.first()
        assertEquals(UUID.fromString("7d1e0000-0000-4000-8000-000000000101"), first.id)
        assertEquals(
            listOf("9a0b0000-0000-4000-8000-000000001011", "9a0b0000-0000-4000-8000-000000001012"),
            first.tasks.map { it.id.toString() }.sorted()
        )

        // Writes the appointments just read back through the same wrapper.
        AppointmentSyncAction(stored, wrapper).invoke()

        // driveDuration is set to 0 on both sides before comparing, so that is the only field
        // allowed to differ after the save.
        assertEquals(stored.map { it.copy(driveDuration = 0) }, wrapper.getAllAppointments().sortedBy { it.id }.map { it.copy(driveDuration = 0) })
    }

    @Test
    fun bufferQueueReturnsPendingRowsByPriority() {
        val queue = get<BufferingLocalDataSource>(BufferingLocalDataSource::class.java)
        // Ids 9001 to 9006 let the later filter separate these rows from any rows the sign-in left
        // in the buffer.
        val rows = listOf(
            9001L to SynchronizationType.LOG, 9002L to SynchronizationType.TIMELOG, 9003L to SynchronizationType.STATUS,
            9004L to SynchronizationType.REPORT, 9005L to SynchronizationType.STATUS
        )
        rows.forEach { (id, type) ->
            queue.insertBuffering(BufferingEntity(id, type, SynchronizationState.PENDING, "{}", null, null, "x/$id"))
        }
        // A SYNC_FAILED row, which must not appear in the PENDING query.
        queue.insertBuffering(BufferingEntity(9006L, SynchronizationType.STATUS, SynchronizationState.SYNC_FAILED, "{}", null, null, "x/9006"))

        val pending = queue.getSortedBuffer(SynchronizationState.PENDING, 100).filter { it.bufferingId in 9001L..9006L }

        // Expected order: the STATUS rows first in insertion order (9003 then 9005), then REPORT,
        // TIMELOG and LOG. 9006 is excluded by its state.
        assertEquals(listOf(9003L, 9005L, 9004L, 9002L, 9001L), pending.map { it.bufferingId })
    }
}
