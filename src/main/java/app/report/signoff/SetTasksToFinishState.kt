/*
 * Reducer that returns a copy of the view state with its finish list replaced by the given tasks,
 * keeping every other field.
 */
package app.report.signoff

import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonUi.report.SignOffFlowViewState

class SetTasksToFinishState(
    private val tasks: List<Task>
): (SignOffFlowViewState) -> SignOffFlowViewState {

    override fun invoke(viewState: SignOffFlowViewState): SignOffFlowViewState {
        return viewState.copy(tasksToFinish = tasks)
    }
}
