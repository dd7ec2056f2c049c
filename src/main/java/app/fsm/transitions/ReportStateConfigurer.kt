/*
 * Defines the task machine's Report state. TaskReportFinishAction handles Finish and is built with
 * this same builder. SignOff moves to the SignOff state with no side effect.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState

object ReportStateConfigurer : (GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.Report>) -> Unit {
    override fun invoke(builder: GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.Report>) = with(builder) {
        // The handler object receives the builder as a constructor argument, so it needs the
        // Report state builder and not some other one.
        builder.on<TaskEvent.Finish>(TaskReportFinishAction(builder))
        builder.on<TaskEvent.SignOff> {
            transitionTo(TaskState.SignOff)
        }
    }
}
