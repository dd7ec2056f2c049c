/*
 * Suspending shortcut that passes one task to updateTaskState with TaskEvent.SignOff.
 */
package app.report.signoff

import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonUi.report.SignOffFlowViewModel

suspend fun SignOffFlowViewModel.signOffTask(task: Task) {
    updateTaskState(task, TaskEvent.SignOff)
}
