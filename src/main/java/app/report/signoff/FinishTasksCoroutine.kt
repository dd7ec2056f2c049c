/*
 * Extension that sends TaskEvent.Finish for every task in list order, waiting for each
 * updateTaskState call before starting the next.
 */
package app.report.signoff

import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonUi.report.SignOffFlowViewModel

suspend fun List<Task>.finishTasks(model: SignOffFlowViewModel) {
    forEach {
        model.updateTaskState(it, TaskEvent.Finish)
    }
}
