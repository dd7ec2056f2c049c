/*
 * Registers three exits from the Started appointment state. Pause and Finish use separate handler
 * objects that are built with this state's builder. Cancel moves straight to Canceled.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

object AppointmentStartedConfig :
    (GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Started>) -> Unit {

    override fun invoke(
        cfg: GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Started>
    ) {
        with(cfg) {
            // cfg is passed into each handler instance, while the inline Cancel lambda reaches
            // transitionTo through the with scope.
            cfg.on<AppointmentEvent.Pause>(StartedPauseHandler(cfg))
            cfg.on<AppointmentEvent.Finish>(StartedFinishHandler(cfg))
            // Cancel carries no side effect, so the transition yields only the new state.
            cfg.on<AppointmentEvent.Cancel> {
                transitionTo(
                    state = AppointmentState.Canceled
                )
            }
        }
    }

}
