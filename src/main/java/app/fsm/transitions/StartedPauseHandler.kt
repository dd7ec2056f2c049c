/*
 * Handles a Pause event in the appointment machine's Started state by moving to Paused and
 * attaching PauseTaskSideEffect. The stored Started state builder lets invoke call transitionTo.
 * The event's contents play no part.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.tinder.StateMachine.Graph.State.TransitionTo
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

internal class StartedPauseHandler(private val scope: GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Started>) : (AppointmentState.Started, AppointmentEvent.Pause) -> TransitionTo<AppointmentState, AppointmentSideEffect> {
    override fun invoke(state: AppointmentState.Started, event: AppointmentEvent.Pause): TransitionTo<AppointmentState, AppointmentSideEffect> {
        return with(scope) {
          // Unlike StartedFinishHandler's move to Done, this transition carries a side effect, so
          // PauseTaskSideEffect is reported together with the new Paused state.
          state.transitionTo(AppointmentState.Paused, AppointmentSideEffect.PauseTaskSideEffect)
        }
    }
}
