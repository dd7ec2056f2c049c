/*
 * Replaces the finish-list entry whose id matches the given task, applied through a state reducer.
 */
package app.report.signoff

import com.evteren.commonDomain.entity.task.Task
import app.ui.viewmodel.setState
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.SignOffFlowViewState

class ReplaceTaskInFinishListAction(
    private val model: SignOffFlowViewModel,
    private val task: Task
): (SignOffFlowViewState) -> Unit {
    override fun invoke(state: SignOffFlowViewState) {
        // List order is kept; every entry with that id is replaced, and an unknown id changes
        // nothing.
        model.setState(SetTasksToFinishState(state.tasksToFinish.map { t ->
            if (t.id == task.id) task else t
        }))
    }
}
