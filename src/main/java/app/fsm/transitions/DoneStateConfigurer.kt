/*
 * Supplies the Done state definition for the task machine graph. The block registers no handlers,
 * so the call to builder.state<TaskState.Done> in TaskMachineInitializer gets an empty definition.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState

object DoneStateConfigurer : (GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.Done>) -> Unit {

    override fun invoke(builder: GraphBuilder<TaskState, TaskEvent, TaskSideEffect>.StateDefinitionBuilder<TaskState.Done>) {
        // final state: the task has no transition options left
    }
}
