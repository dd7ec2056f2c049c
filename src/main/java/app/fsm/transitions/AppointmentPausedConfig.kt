/*
 * A Resume event is the only way out of the Paused appointment state: it returns to Started and
 * emits ResumeTaskAndDaySideEffect.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

object AppointmentPausedConfig :
    (GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Paused>) -> Unit {

    override fun invoke(
        cfg: GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Paused>
    ) {
        with(cfg) {
            // No other event has a handler here, so the library treats such events as invalid and
            // the machine stays in Paused.
            cfg.on<AppointmentEvent.Resume> {
                return@on transitionTo(
                    state = AppointmentState.Started,
                    sideEffect = AppointmentSideEffect.ResumeTaskAndDaySideEffect
                )
            }
        }
    }

}
