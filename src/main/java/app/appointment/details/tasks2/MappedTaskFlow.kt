/*
 * Adapts a flow of Result<Task?> into a flow of TaskItem. Each collect subscribes to upstream
 * through a wrapping collector. That collector maps each non-null data value with taskToItem and
 * emits nothing for results whose data is null.
 */
package app.appointment.details.tasks2

import app.appointment.mapping.TaskItem
import app.appointment.mapping.taskToItem
import app.common.Result
import com.evteren.commonDomain.entity.task.Task
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedTaskFlow(private val upstream: Flow<Result<Task?>>) : Flow<TaskItem> {
    override suspend fun collect(collector: FlowCollector<TaskItem>) {
        upstream.collect(TaskFlowCollector(collector))
    }
    
    private class TaskFlowCollector(private val downstream: FlowCollector<TaskItem>) : FlowCollector<Result<Task?>> {
        override suspend fun emit(value: Result<Task?>) {
            value.data?.let { task ->
                downstream.emit(task.taskToItem())
            }
        }
    }
    
}
