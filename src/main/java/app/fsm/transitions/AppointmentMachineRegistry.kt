/*
 * Keeps one shared, mutable HashMap from UUID to appointment state machine; the field is public,
 * so any code can read or change it.
 */
package app.fsm.transitions

import com.tinder.StateMachine
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState
import java.util.UUID

object AppointmentMachineRegistry {
    // State machines keyed by id
    val machines = HashMap<UUID, StateMachine<AppointmentState, AppointmentEvent, AppointmentSideEffect>>()

}
