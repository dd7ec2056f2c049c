/*
 * Posts exactly one event per call, chosen from the tasks still to finish.
 */
package app.report.signoff

import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.SignOffFlowViewState

class ResolveNextStage(private val model: SignOffFlowViewModel, private val restart: Boolean) :
    (SignOffFlowViewState) -> Unit {
    override fun invoke(state: SignOffFlowViewState) {
        val tasks = state.tasksToFinish
        val reportTasks = tasks.filter { it.state == TaskState.Report }
        val signOffTasks = tasks.filter { it.state.isSignOff }
        // Reports come before sign-offs; with nothing left the reporting is finished
        model.postEvent(
            when {
                // A false restart wins over everything, so IdleStep is posted even when tasks
                // remain. With restart true, one Report and one SignOff task give ReportTarget,
                // only SignOff tasks give SignOffSignTarget, and an empty list gives
                // FinishReportingStep.
                !restart -> SignOffStep.IdleStep
                reportTasks.isNotEmpty() -> SignOffTarget.ReportTarget
                signOffTasks.isNotEmpty() -> SignOffTarget.SignOffSignTarget
                else -> SignOffStep.FinishReportingStep()
            }
        )
    }
}
