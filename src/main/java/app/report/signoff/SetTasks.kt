/*
 * State reducer that starts a flow with the given tasks, keeping all of them as tasks to finish
 * and deriving isSignatureRequired from the same list.
 */
package app.report.signoff

import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonUi.report.SignOffFlowViewState
import com.evteren.commonUi.report.entity.SignOffStage
import com.evteren.commonUi.report.entity.toSignatureRequired

class SetTasks(
    private val tasks: List<Task>
) : (SignOffFlowViewState) -> SignOffFlowViewState {
    /**
     * Finished tasks stay in tasksToFinish here, whereas SetUnfinishedTasks filters them out.
     */
    override fun invoke(state: SignOffFlowViewState) =
        // A new flow starts before the report and signature stages.
        state.copy(
            signOffStage = SignOffStage.PREPARE,
            isSignatureRequired = tasks.toSignatureRequired(),
            tasksToFinish = tasks
        )
}
