/*
 * Builds the task machine graph. It sets the starting state passed to the constructor and
 * registers definitions for New, Started, Report, Paused, SignOff, Done and Canceled, so one
 * configuration can start a machine in any given state.
 */
package app.fsm.transitions

import com.tinder.StateMachine.GraphBuilder
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState

class TaskMachineInitializer(private val initialState: TaskState) : (GraphBuilder<TaskState, TaskEvent, TaskSideEffect>) -> Unit {
  override fun invoke(builder: GraphBuilder<TaskState, TaskEvent, TaskSideEffect>) {
    // The constructor argument is used as given, so a machine built from this graph starts
    // wherever the caller says, not always in New.
    builder.initialState(initialState)
    // TaskNewConfig and TaskStartedConfig are passed as values, so each must have the same
    // state-builder function type as the configurers below.
    builder.state<TaskState.New>(TaskNewConfig)
    builder.state<TaskState.Started>(TaskStartedConfig)

    builder.state<TaskState.Report>(ReportStateConfigurer)
    builder.state<TaskState.Paused>(PausedStateConfigurer)
    builder.state<TaskState.SignOff>(SignOffStateConfigurer)
    builder.state<TaskState.Done>(DoneStateConfigurer)
    // Canceled gets an inline empty block, so just like Done it has no handlers.
    builder.state<TaskState.Canceled> { }
  }
}
