/*
 * Defines the appointment machine's DrivingPaused state. A ResumeDriving event moves it back to
 * Driving with no side effect, and this object gives no handler for any other event.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

object DrivingPausedStateConfigurer : (GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.DrivingPaused>) -> Unit {
    /**
     * with(builder) puts the state builder in scope, so transitionTo resolves as one of its
     * members.
     */
    override fun invoke(builder: GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.DrivingPaused>) = with(builder) {
        builder.on<AppointmentEvent.ResumeDriving> {
            transitionTo(AppointmentState.Driving)
        }
    }
}
