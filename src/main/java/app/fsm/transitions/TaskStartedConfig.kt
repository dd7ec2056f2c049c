/*
 * Defines the Started task state. Pause, Finish and Cancel each move straight to Paused, Done or
 * Canceled. Report first checks the validation result carried on the event.
 */
package app.fsm.transitions

import app.common.Result
import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState

object TaskStartedConfig : (GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.Started>) -> Unit {

    override fun invoke(cfg: GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.Started>) {
        with(cfg) {
            cfg.on<TaskEvent.Pause> {
                return@on transitionTo(state = TaskState.Paused)
            }

            cfg.on<TaskEvent.Report> {
                // If validation fails, the task stays in Started (this is the current state) and
                // PartMissingData is emitted with the error. If it succeeds, the task moves to
                // Report with no side effect.
                when (val validation = it.validation) {
                    is Result.Failure -> {
                        // Stay in the current state and report the missing data
                        return@on transitionTo(
                            state = this,
                            sideEffect = TaskSideEffect.PartMissingData(validation.error)
                        )
                    }
                    is Result.Success -> {
                        return@on transitionTo(state = TaskState.Report)
                    }
                }
            }

            // Finish goes directly to Done without passing through Report, so this path bypasses
            // the event's validation check.
            cfg.on<TaskEvent.Finish> {
                return@on transitionTo(state = TaskState.Done)
            }

            cfg.on<TaskEvent.Cancel> {
                return@on transitionTo(state = TaskState.Canceled)
            }
        }
    }
}
