/*
 * Checks the appointment and task state machines on their own, with no database or backend
 * involved. Each helper builds a new machine at a chosen starting state. The tests fire events and
 * check three things: whether the returned transition is Valid or Invalid, the state afterwards,
 * and the side effect a Valid transition carries. A machine keeps its state between calls, so in
 * the walk-through test each step starts from wherever the step before it left the machine.
 */
package app.fsm.transitions

import app.common.Result
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonDomain.error.FsaError
import com.tinder.StateMachine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The appointment and task machines as the use cases build them (StateMachine.create with the project's configs). */
class StateMachinesTest {

    /**
     * A new machine for every call keeps tests from sharing state; AppointmentMachineConfig
     * decides which events each state accepts.
     */
    private fun appointment(state: AppointmentState) =
        StateMachine.create<AppointmentState, AppointmentEvent, AppointmentSideEffect>(AppointmentMachineConfig(state))

    /**
     * Same for tasks, with the transition graph coming from TaskMachineInitializer.
     */
    private fun task(state: TaskState) =
        StateMachine.create<TaskState, TaskEvent, TaskSideEffect>(TaskMachineInitializer(state))

    @Test
    fun appointmentGoesNewDrivePauseResumeArriveStartPauseResume() {
        val machine = appointment(AppointmentState.New)
        // Pairs of event and the state that must follow it. The order matters: ResumeDriving is
        // only tried from DrivingPaused, and Start only from Reached.
        listOf(
            AppointmentEvent.Drive to AppointmentState.Driving,
            AppointmentEvent.PauseDriving to AppointmentState.DrivingPaused,
            AppointmentEvent.ResumeDriving to AppointmentState.Driving,
            AppointmentEvent.Arrive to AppointmentState.Reached,
            AppointmentEvent.Start to AppointmentState.Started,
            AppointmentEvent.Pause to AppointmentState.Paused,
            AppointmentEvent.Resume to AppointmentState.Started
        ).forEach { (event, state) ->
            assertTrue("$event", machine.transition(event) is StateMachine.Transition.Valid)
            // Checks that the state really moved, not just that the transition was reported as
            // Valid.
            assertEquals(state, machine.state)
        }
    }

    @Test
    fun appointmentStartAndPauseEmitTheTaskCascade() {
        // If the transition were Invalid, this cast would fail the test, so it also asserts
        // validity.
        val start = appointment(AppointmentState.Reached).transition(AppointmentEvent.Start) as StateMachine.Transition.Valid
        assertEquals(AppointmentSideEffect.StartTaskAndResumeDaySideEffect, start.sideEffect)
        val pause = appointment(AppointmentState.Started).transition(AppointmentEvent.Pause) as StateMachine.Transition.Valid
        assertEquals(AppointmentSideEffect.PauseTaskSideEffect, pause.sideEffect)
    }

    @Test
    fun appointmentRefusesSkippedSteps() {
        val fresh = appointment(AppointmentState.New)
        // From New, neither Start nor Arrive is accepted; Drive has to come first.
        assertTrue(fresh.transition(AppointmentEvent.Start) is StateMachine.Transition.Invalid)
        assertTrue(fresh.transition(AppointmentEvent.Arrive) is StateMachine.Transition.Invalid)
        // Refused events leave the machine's state untouched.
        assertEquals(AppointmentState.New, fresh.state)
        val driving = appointment(AppointmentState.Driving)
        assertTrue(driving.transition(AppointmentEvent.Start) is StateMachine.Transition.Invalid)
        assertEquals(AppointmentState.Driving, driving.state)
    }

    @Test
    fun taskStartPauseResumeAndRefusedReportWithMissingParts() {
        val machine = task(TaskState.New)
        val start = machine.transition(TaskEvent.Start) as StateMachine.Transition.Valid
        assertEquals(TaskSideEffect.StartAppointment, start.sideEffect)
        assertTrue(machine.transition(TaskEvent.Pause) is StateMachine.Transition.Valid)
        assertEquals(TaskState.Paused, machine.state)
        // A Report carrying a failed parts check is still a Valid transition. The refusal shows
        // only in the PartMissingData side effect, and the state stays Paused.
        val refused = machine.transition(TaskEvent.Report(Result.Failure(FsaError.UnconfirmedParts())))
        assertTrue((refused as StateMachine.Transition.Valid).sideEffect is TaskSideEffect.PartMissingData)
        assertEquals(TaskState.Paused, machine.state)
        val resume = machine.transition(TaskEvent.Resume) as StateMachine.Transition.Valid
        assertEquals(TaskSideEffect.ResumeAppointment, resume.sideEffect)
        // Pause is refused from New, so a task must be started before it can be paused.
        assertTrue(task(TaskState.New).transition(TaskEvent.Pause) is StateMachine.Transition.Invalid)
    }
}
