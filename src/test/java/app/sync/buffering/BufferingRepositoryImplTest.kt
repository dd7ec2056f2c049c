/*
 * Checks the BufferingDb queue that holds appointment status changes until they can be sent. Setup
 * signs in, runs a first sync and takes the first stored appointment. One test queues a change
 * while the backend is offline and expects it to stay PENDING through the failed sync. Once the
 * backend is online, the next sync must post it with status 200 and leave the queue empty. The
 * other test queues changes for a known and an unknown appointment and reads the send order from
 * the table. The flush must post in that order, stop after the refused one, and leave the refused
 * and held-back rows PENDING.
 */
package app.sync.buffering

import app.core.port.SyncRepository
import app.db.wrapper.AppointmentDaoWrapper
import app.sync.appointment.SyncAppointmentStatusUpdate
import app.sync.usecase.SynchronizeApplicationDataUseCase
import app.usecase.SynchronizableUpdateUseCase
import com.evteren.common.data.entity.appointment.AppointmentStatusUpdateDTO
import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.fieldserviceapp.R
import java.time.Instant
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.squareup.sqldelight.db.SqlDriver
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness

@RunWith(RobolectricTestRunner::class)
class BufferingRepositoryImplTest {
    private val app = AppHarness()
    private lateinit var appointmentId: UUID

    @Before
    fun signedInWithAppointments() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the next screen") { !app.shown(R.id.buttonLogin) }
        app.background("the first sync") { get<SynchronizeApplicationDataUseCase>(SynchronizeApplicationDataUseCase::class.java).run() }
        val dao = get<AppointmentDaoWrapper>(AppointmentDaoWrapper::class.java)
        app.waitUntil("appointments stored") { dao.getAllAppointments().isNotEmpty() }
        appointmentId = dao.getAllAppointments().first().id
    }

    @After
    fun tearDown() = app.close()

    /**
     * Every queued change goes from New to the target state with the same coordinates; only the
     * appointment id and the target vary.
     */
    private fun queueStatus(id: UUID, to: AppointmentState) = app.background("the queued change") {
        get<SynchronizableUpdateUseCase>(SynchronizableUpdateUseCase::class.java).run(
            SynchronizableUpdateUseCase.Params(
                SyncAppointmentStatusUpdate(id, AppointmentStatusUpdateDTO(Instant.now(), AppointmentState.New, to, 13.4, 52.5))
            )
        )
    }

    /**
     * Counts pending rows of every type, not only status rows.
     */
    private fun pending() = app.dbLong("SELECT COUNT(*) FROM BufferingDb WHERE state = 'PENDING'")

    /**
     * Each recorded request starts with its method and ends with its response code, which is what
     * the endsWith("200") checks rely on.
     */
    private fun statusPosts() = app.backend.requests().filter { it.startsWith("POST") && it.contains("appointments/status/appointments/") }

    @Test
    fun changeMadeWhileTheBackendIsDownIsSentByTheNextSync() {
        val sync = get<SynchronizeApplicationDataUseCase>(SynchronizeApplicationDataUseCase::class.java)
        app.backend.goOffline()
        queueStatus(appointmentId, AppointmentState.Driving)
        app.background("the sync") { sync.run() }
        // The sync that failed leaves the change queued rather than dropping it.
        assertEquals(1, pending())

        app.backend.goOnline()
        app.background("the sync") { sync.run() }

        assertEquals(0, pending())
        // single() also asserts that exactly one status post was made over both syncs.
        assertTrue(statusPosts().single().contains("$appointmentId") && statusPosts().single().endsWith("200"))
        assertTrue(app.backend.stateJson().contains("DRIVING"))
    }

    @Test
    fun statusUpdatesGoOneByOneAndTheFirstFailureHoldsBackTheRest() {
        val unknown = UUID.randomUUID()
        queueStatus(appointmentId, AppointmentState.Driving)
        queueStatus(unknown, AppointmentState.Driving)
        // sent in reverse of the order the queue query returns (row id order)
        val order = get<SqlDriver>(SqlDriver::class.java).executeQuery(
            null, "SELECT url FROM BufferingDb WHERE state = 'PENDING' AND type = 'STATUS' ORDER BY bufferingId DESC", 0
        ).use { c -> generateSequence { if (c.next()) c.getString(0)!!.substringAfterLast("/") else null }.toList() }
        // Example: if the order is [unknown, known], indexOf gives 0 and take(1) keeps only the
        // unknown id, so the known change is held back. If the order is [known, unknown], both are
        // expected to be sent.
        val sentUntilFailure = order.take(order.indexOf(unknown.toString()) + 1)

        app.background("the flush") { get<SyncRepository>(SyncRepository::class.java).flushUpdates() }

        // Compares the appointment ids taken from each post's path against the expected prefix of
        // the queue order.
        assertEquals(sentUntilFailure, statusPosts().map { it.substringAfter("status/appointments/").substringBefore(" ") })
        // The refused update is the last request sent.
        assertFalse(statusPosts().last().endsWith("200"))
        // the refused row and every row held back are PENDING again
        assertEquals((order.size - sentUntilFailure.size + 1).toLong(), app.dbLong("SELECT COUNT(*) FROM BufferingDb WHERE state = 'PENDING' AND type = 'STATUS'"))
    }
}
