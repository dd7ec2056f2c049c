/*
 * Defines the task machine's Paused state. Cancel moves to Canceled. Resume goes back to Started
 * and emits ResumeAppointment. Report branches on the validation Result that the event carries.
 */
package app.fsm.transitions

import app.common.Result
import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState

object PausedStateConfigurer : (GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.Paused>) -> Unit {
    override fun invoke(builder: GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.Paused>) = with(builder) {
        builder.on<TaskEvent.Cancel> {
            transitionTo(TaskState.Canceled)
        }
        builder.on<TaskEvent.Resume> {
            // ResumeAppointment travels with the transition, so the machine reports it with this
            // state change.
            transitionTo(TaskState.Started, TaskSideEffect.ResumeAppointment)
        }
        builder.on<TaskEvent.Report> {
            // The when is the lambda's result, so it must cover every Result case. The val binding
            // lets the Failure branch read error through a smart cast.
            when (val validation = it.validation) {
                is Result.Success -> {
                    // The Report state is reached only when validation succeeded, so data is
                    // missing only on the Failure path.
                    transitionTo(TaskState.Report)
                }
                is Result.Failure -> {
                    // stay in the paused state and report the missing data
                    dontTransition(TaskSideEffect.PartMissingData(validation.error))
                }
            }
        }
    }
}
