package app.fsm.transitions

import app.fsm.StateMachine.StateMachineBuilder
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

object AppointmentPausedConfig :
    (StateMachineBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateBuilder<AppointmentState.Paused>) -> Unit {

    override fun invoke(
        cfg: StateMachineBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateBuilder<AppointmentState.Paused>
    ) {
        with(cfg) {
            // Resume is the only event registered for Paused; it returns to Started and emits the
            // side effect that resumes the task and day.
            cfg.on<AppointmentEvent.Resume> {
                return@on transitionTo(
                    state = AppointmentState.Started,
                    sideEffect = AppointmentSideEffect.ResumeTaskAndDaySideEffect
                )
            }
        }
    }

}
