/*
 * Defines the appointment machine's Reached state, which Arrive enters from Driving. A Start event
 * moves it to Started and attaches StartTaskAndResumeDaySideEffect.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

object ReachedStateConfigurer : (GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Reached>) -> Unit {
    override fun invoke(builder: GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Reached>) = with(builder) {
        builder.on<AppointmentEvent.Start> {
            // Both effects named in StartTaskAndResumeDaySideEffect are delivered as one side
            // effect of this single transition, not as two separate events.
            transitionTo(AppointmentState.Started, AppointmentSideEffect.StartTaskAndResumeDaySideEffect)
        }
    }
}
