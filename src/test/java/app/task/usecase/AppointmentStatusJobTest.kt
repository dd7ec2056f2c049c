/*
 * Drives UpdateAppointmentStateUseCase and UpdateTaskStateUseCase against synced data and checks
 * what reaches the backend. Before each test, both machine registries are cleared and the
 * appointments are refreshed after sign-in. Setup then waits until the first appointment can be
 * read. The tests cover several rules: each accepted appointment event posts a status, and
 * starting a task also moves its appointment from REACHED to STARTED. A second appointment cannot
 * start driving while the first is active. A refused event posts nothing, and a report blocked by
 * the parts check adds no post.
 */
package app.task.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.fsm.transitions.AppointmentMachineRegistry
import app.fsm.transitions.MachineRegistry
import app.ui.validateParts
import app.usecase.GetJalneRiaFlowUseCase
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.error.FsaError
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.signInAndRefreshAppointments

/** Drive, pause driving, arrive and the task's start and pause, as the drive and task screens call them. */
@RunWith(RobolectricTestRunner::class)
class AppointmentStatusJobTest {
    private val app = AppHarness()
    private val first = UUID.fromString("7d1e0000-0000-4000-8000-000000000101")
    private val firstTask = UUID.fromString("9a0b0000-0000-4000-8000-000000001011")
    private val second = UUID.fromString("7d1e0000-0000-4000-8000-000000000102")
    private val otherTask = UUID.fromString("9a0b0000-0000-4000-8000-000000001012")

    @Before
    fun signedInWithAppointments() {
        // The registries are objects that outlive a test; clearing them keeps a machine state from
        // an earlier test from carrying over.
        AppointmentMachineRegistry.machines.clear()
        MachineRegistry.machines.clear()
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        val repository = get(AppointmentRepository::class.java)
        // runCatching turns repository exceptions raised before the data exists into a retry
        // instead of a failure, for up to 30 seconds.
        app.waitUntil("the appointments stored", 30_000) { runCatching { runBlocking { repository.getAppointment(first) } }.getOrNull() is Result.Success }
    }

    @After
    fun tearDown() = app.closeForFreshStart()

    /**
     * Returns the use case's Result so callers can assert on success or on the exact error.
     */
    private fun appointment(id: UUID, event: AppointmentEvent) =
        app.background("$event") { get(UpdateAppointmentStateUseCase::class.java).run(UpdateAppointmentStateUseCase.Params(id, event)) }

    /**
     * Every task event in this class targets firstTask.
     */
    private fun task(event: TaskEvent) =
        app.background("$event") { get(UpdateTaskStateUseCase::class.java).run(UpdateTaskStateUseCase.Params(firstTask, event)) }

    /**
     * Returns a count rather than a boolean, so tests can require a number of posts.
     */
    private fun posts(path: String) = app.backend.requests().count { it.startsWith("POST") && it.contains(path) }

    @Test
    fun driveThenPauseResumeAndArrivePostsEachStatus() {
        listOf(AppointmentEvent.Drive, AppointmentEvent.PauseDriving, AppointmentEvent.ResumeDriving, AppointmentEvent.Arrive)
            .forEach { event -> appointment(first, event).let { assertTrue("$event: $it", it is Result.Success) } }
        // Four accepted events must give four posts. The posts may arrive after the use cases
        // return, so the test waits.
        app.waitUntil("four status posts") { posts("appointments/status/appointments/$first") >= 4 }
        assertTrue(app.backend.stateJson().contains("REACHED"))
    }

    @Test
    fun taskStartAndPausePostTaskStatuses() {
        listOf(AppointmentEvent.Drive, AppointmentEvent.Arrive).forEach { event -> appointment(first, event).let { assertTrue("$event: $it", it is Result.Success) } }
        listOf(TaskEvent.Start, TaskEvent.Pause).forEach { event -> task(event).let { assertTrue("$event: $it", it is Result.Success) } }
        // The task's start and pause each post a task status.
        app.waitUntil("two task status posts") { posts("appointments/status/tasks/$firstTask") >= 2 }
        // Starting the task started its parent appointment.
        app.waitUntil("the cascade") { app.backend.stateJson().contains("\"fromType\":\"REACHED\",\"toType\":\"STARTED\"") }
    }

    @Test
    fun aSecondAppointmentIsRefusedWhileOneIsActive() {
        assertTrue(appointment(first, AppointmentEvent.Drive) is Result.Success)
        val refused = appointment(second, AppointmentEvent.Drive)
        // The error is compared with equals against the AnotherAppointmentInProgress object.
        assertEquals(FsaError.AnotherAppointmentInProgress, (refused as Result.Failure).error)
    }

    @Test
    fun aRefusedTransitionPostsNothing() {
        // Start from New is refused because Drive and Arrive have not happened.
        assertTrue(appointment(first, AppointmentEvent.Start) is Result.Failure)
        // Lets pending work finish, so a post sent late would still be counted.
        app.idle()
        assertEquals(0, posts("appointments/status/appointments/"))
    }

    /**
     * Builds the Result the task screen passes into TaskEvent.Report. It takes the first emission
     * of the task's parts flow and runs validateParts on it, treating null data as an empty list.
     */
    private fun partsValidation(taskId: UUID) = validateParts(runBlocking {
        get(GetJalneRiaFlowUseCase::class.java).execute(GetJalneRiaFlowUseCase.Params(taskId)).first()
    }.data.orEmpty())

    @Test
    fun reportingIsRefusedWhileAPartIsUnconfirmedOrLacksItsUsage() {
        // The first ticket has a part still in shipment; the second a received part with no usage given.
        app.waitUntil("the parts stored", 30_000) { partsValidation(firstTask) is Result.Failure }
        assertTrue((partsValidation(firstTask) as Result.Failure).error is FsaError.UnconfirmedParts)
        assertTrue((partsValidation(otherTask) as Result.Failure).error is FsaError.MissingUsageInfo)
        // The outcomes are not checked here; the tests above cover these transitions.
        listOf(AppointmentEvent.Drive, AppointmentEvent.Arrive).forEach { appointment(first, it) }
        listOf(TaskEvent.Start, TaskEvent.Pause).forEach { task(it) }
        // The failed check is passed inside the event, and the use case refuses with that same
        // error.
        val refused = task(TaskEvent.Report(partsValidation(firstTask)))
        assertTrue("$refused", (refused as Result.Failure).error is FsaError.UnconfirmedParts)
        app.waitUntil("the start and pause posts") { posts("appointments/status/tasks/$firstTask") >= 2 }
        // Exactly two: the start and the pause. The refused report adds no post.
        assertEquals(2, posts("appointments/status/tasks/$firstTask"))
    }
}
