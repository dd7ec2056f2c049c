/*
 * Builds the whole appointment graph. invoke first sets the machine's initial state to the value
 * given to the constructor. It then hands each AppointmentState subclass to its own configurer,
 * which registers that state's event handlers.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState

class AppointmentMachineConfig(private val initialState: AppointmentState) :
    (GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>) -> Unit {

    override fun invoke(
        cfg: GraphBuilder<AppointmentState, AppointmentEvent, AppointmentSideEffect>
    ) {
        // The initial state comes from the constructor rather than being fixed, so each instance
        // can start a machine in any AppointmentState.
        cfg.initialState(initialState)

        // Each state class gets its own configurer; Canceled is terminal and has no transitions.
        cfg.state<AppointmentState.New>(NewStateConfigurer)
        cfg.state<AppointmentState.Driving>(DrivingStateConfigurer())
        cfg.state<AppointmentState.DrivingPaused>(DrivingPausedStateConfigurer)

        cfg.state<AppointmentState.Reached>(ReachedStateConfigurer)

        cfg.state<AppointmentState.Started>(AppointmentStartedConfig)
        cfg.state<AppointmentState.Paused>(AppointmentPausedConfig)
        cfg.state<AppointmentState.Done>(AppointmentDoneConfig)
        cfg.state<AppointmentState.Canceled> { }
    }
}
