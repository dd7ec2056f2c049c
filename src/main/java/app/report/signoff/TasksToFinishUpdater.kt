/*
 * Given a scope, starts one async updateTaskState call that reports the entry's task together with
 * its stored result, wrapped in TaskEvent.Report.
 */
package app.report.signoff

import app.common.Result
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonUi.report.SignOffFlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class TasksToFinishUpdater(
    private val model: SignOffFlowViewModel,
    private val entry: Map.Entry<Task, Result<Unit>>
) : (CoroutineScope) -> Deferred<Result<*>> {
    /**
     * async starts at once by default; the caller gets the Deferred and must await it to see the
     * Result.
     */
    override fun invoke(scope: CoroutineScope) =
        scope.async { model.updateTaskState(entry.key, TaskEvent.Report(entry.value)) }
}
