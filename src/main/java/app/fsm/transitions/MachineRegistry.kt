/*
 * Holds task state machines keyed by UUID in a single process-wide HashMap that any code can read
 * or change.
 */
package app.fsm.transitions

import com.tinder.StateMachine
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState
import java.util.HashMap
import java.util.UUID

object MachineRegistry {
  @JvmField
  val machines: HashMap<UUID, StateMachine<TaskState, TaskEvent, TaskSideEffect>> = HashMap()
}
