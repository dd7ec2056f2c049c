/*
 * Defines the New task state: Start is its only registered event, moving the task to Started and
 * emitting the StartAppointment side effect.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState

object TaskNewConfig : (GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.New>) -> Unit {

    override fun invoke(cfg: GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.New>) {
        // with(cfg) puts the builder in scope, which the transitionTo call inside the handler
        // needs.
        with(cfg) {
            cfg.on<TaskEvent.Start> {
                return@on transitionTo(
                    state = TaskState.Started,
                    sideEffect = TaskSideEffect.StartAppointment
                )
            }
        }
    }
}
