/*
 * Handles a Finish event in the appointment machine's Started state by moving to Done with no side
 * effect. As a function object it keeps the Started state builder it was built with and uses it as
 * the receiver for transitionTo.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.tinder.StateMachine.Graph.State.TransitionTo
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

internal class StartedFinishHandler(
  private val scope: GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Started>
) : (AppointmentState.Started, AppointmentEvent.Finish) -> TransitionTo<AppointmentState, AppointmentSideEffect> {
  override fun invoke(state: AppointmentState.Started, event: AppointmentEvent.Finish): TransitionTo<AppointmentState, AppointmentSideEffect> {
    // transitionTo is a member extension of the state builder, so it can only be called inside
    // with(scope). state is the receiver being moved from.
    return with(scope) {
      state.transitionTo(AppointmentState.Done)
    }
  }
}
