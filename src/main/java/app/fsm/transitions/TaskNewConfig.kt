package app.fsm.transitions

import app.fsm.StateMachine.StateMachineBuilder
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState

object TaskNewConfig : (StateMachineBuilder<TaskState, TaskEvent, TaskSideEffect>.StateBuilder<TaskState.New>) -> Unit {

    override fun invoke(cfg: StateMachineBuilder<TaskState, TaskEvent, TaskSideEffect>.StateBuilder<TaskState.New>) {
        with(cfg) {
            // Start is the only event handled in New; moving to Started also emits the
            // StartAppointment side effect.
            cfg.on<TaskEvent.Start> {
                return@on transitionTo(
                    state = TaskState.Started,
                    sideEffect = TaskSideEffect.StartAppointment
                )
            }
        }
    }
}
