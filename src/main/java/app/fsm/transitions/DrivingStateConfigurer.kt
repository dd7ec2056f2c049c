/*
 * Defines the appointment machine's Driving state with two exits: PauseDriving goes to
 * DrivingPaused and Arrive goes to Reached, both with no side effect. Unlike the other configurers
 * here it is a class, so callers must pass an instance rather than the type itself.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

class DrivingStateConfigurer : (GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Driving>) -> Unit {
    override fun invoke(builder: GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Driving>) = with(builder) {
        builder.on<AppointmentEvent.PauseDriving> {
            transitionTo(AppointmentState.DrivingPaused)
        }
        // Arrive is the only path shown into Reached, where ReachedStateConfigurer picks up.
        builder.on<AppointmentEvent.Arrive> {
            transitionTo(AppointmentState.Reached)
        }
    }
}
