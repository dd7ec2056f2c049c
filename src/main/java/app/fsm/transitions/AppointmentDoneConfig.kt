/*
 * Defines the Done appointment state by registering no event handlers, so once the machine reaches
 * Done no event moves it to another state and no side effect is emitted.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

object AppointmentDoneConfig :
    (GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Done>) -> Unit {

    // Final state: no transitions are accepted
    override fun invoke(
        cfg: GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateDefinitionBuilder<AppointmentState.Done>
    ) {

    }
}
