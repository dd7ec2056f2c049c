/*
 * Finish-event handler for the Report task state, written as a function object matching the
 * handler signature. It keeps the Report state's builder so it can call transitionTo. It ignores
 * the event and always yields Done with no side effect.
 */
package app.fsm.transitions

import com.tinder.StateMachine
import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState

class TaskReportFinishAction(
    private val reportState: GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.Report>
) : (TaskState.Report, TaskEvent.Finish) -> StateMachine.Graph.State.TransitionTo<TaskState, TaskSideEffect> {
    override fun invoke(report: TaskState.Report, event: TaskEvent.Finish): StateMachine.Graph.State.TransitionTo<TaskState, TaskSideEffect> {
        val doneAction = with(reportState) {
            report.transitionTo(state = TaskState.Done)
        }

        return doneAction
    }

}
