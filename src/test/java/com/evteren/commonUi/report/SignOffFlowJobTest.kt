/*
 * Moves one task of a synced appointment through the app's own state use cases up to Report, then
 * signs it off and finishes it through SignOffFlowViewModel. It then waits for both the task and
 * the appointment to be Done. Use cases and the repository come from Koin after sign-in, and load
 * polls the repository because the appointment may not be readable right after sync. The steps run
 * in a fixed order: appointment events, task report, sign-off request, finish step.
 */
package com.evteren.commonUi.report

import app.common.Result
import app.core.port.AppointmentRepository
import app.report.signoff.SignOffStep
import app.task.usecase.UpdateAppointmentStateUseCase
import app.task.usecase.UpdateTaskStateUseCase
import com.airbnb.mvrx.withState
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.signInAndSync
import testsupport.closeReporting
import testsupport.await
import java.util.UUID

/** Sign-off flow: a reported task is signed off, then finishing moves the task and the appointment to done. */
@RunWith(RobolectricTestRunner::class)
class SignOffFlowJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeReporting()

    @Test
    fun reportedTaskIsSignedOffAndFinished() {
        app.signInAndSync()
        val appointmentId = UUID.fromString("7d1e0000-0000-4000-8000-000000000102")
        val appointments = get<AppointmentRepository>(AppointmentRepository::class.java)
        // Retries every 200 ms for up to 15 s until the repository returns Success; if time runs
        // out, the cast throws and await reports the failure.
        fun load(): Appointment = app.await("the appointment") {
            var result: Result<Appointment> = appointments.getAppointment(appointmentId)
            val end = System.currentTimeMillis() + 15_000
            while (result !is Result.Success && System.currentTimeMillis() < end) { Thread.sleep(200); result = appointments.getAppointment(appointmentId) }
            (result as Result.Success).data
        }
        val taskId = load().tasks.first().id

        // the user drove, arrived, started and reported the task (the app's own state machines)
        val updateAppointment = get<UpdateAppointmentStateUseCase>(UpdateAppointmentStateUseCase::class.java)
        val updateTask = get<UpdateTaskStateUseCase>(UpdateTaskStateUseCase::class.java)
        // Each event is awaited before the next is sent, so the transitions apply in sequence.
        for (event in listOf(AppointmentEvent.Drive, AppointmentEvent.Arrive, AppointmentEvent.Start))
            app.await("$event") { updateAppointment.run(UpdateAppointmentStateUseCase.Params(appointmentId, event)) }
        // The task report is sent only once the first task shows as Started alongside its
        // appointment.
        app.waitUntil("the task started with its appointment") { load().tasks.first().state == TaskState.Started }
        val reported = app.await("task report") { updateTask.run(UpdateTaskStateUseCase.Params(taskId, TaskEvent.Report(Result.Success(Unit)))) }
        val task = (reported as Result.Success<*>).data as Task
        assertEquals(TaskState.Report, task.state)

        // The view model gets its initial state as a Koin parameter: this appointment, with the
        // reported task as the one to finish.
        val flow = get<SignOffFlowViewModel>(SignOffFlowViewModel::class.java, null) {
            parametersOf(SignOffFlowViewState(appointmentId = appointmentId, tasksToFinish = listOf(task)))
        }
        flow.requestSignOffFor(listOf(task))
        app.waitUntil("the signed-off task") { withState(flow) { it.tasksInSignOff.size == 1 } }

        // After the finish step, the wait reloads the appointment until both its first task and
        // the appointment itself are Done.
        flow.postEvent(SignOffStep.FinishReportingStep(true))
        app.waitUntil("the finished appointment") { load().tasks.first().state == TaskState.Done && load().state is com.evteren.commonDomain.entity.task.AppointmentState.Done }
    }
}
