/*
 * Defines the appointment machine's New state. Only a Drive event leaves it, moving to Driving
 * with no side effect, and from there DrivingStateConfigurer takes over.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

object NewStateConfigurer : (GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.New>) -> Unit {
    override fun invoke(builder: GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.New>) = with(builder) {
        // No side effect is given, so this step only changes the state and asks for no follow-up
        // work.
        builder.on<AppointmentEvent.Drive> {
            transitionTo(AppointmentState.Driving)
        }
    }
}
