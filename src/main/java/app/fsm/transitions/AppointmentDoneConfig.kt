package app.fsm.transitions

import app.fsm.StateMachine.StateMachineBuilder
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

/**
 * Still registered as a state so Done is known to the machine, even though it receives no
 * handlers.
 */
object AppointmentDoneConfig :
    (StateMachineBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateBuilder<AppointmentState.Done>) -> Unit {

    // Final state: no transitions are accepted
    override fun invoke(
        cfg: StateMachineBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>.StateBuilder<AppointmentState.Done>
    ) {

    }
}
