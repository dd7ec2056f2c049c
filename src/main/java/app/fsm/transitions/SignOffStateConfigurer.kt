package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState

object SignOffStateConfigurer : (GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.SignOff>) -> Unit {
    override fun invoke(builder: GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.SignOff>) = with(builder) {
        // Finish from SignOff goes straight to Done with no side effect, and so does the sign-off
        // of a signed task.
        builder.on<TaskEvent.Finish> {
            transitionTo(TaskState.Done)
        }
        builder.on<TaskEvent.SignOff> {
            transitionTo(TaskState.Done)
        }
    }
}
