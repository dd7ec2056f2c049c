package app.report.signoff

import app.common.Result
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.SignOffFlowViewState

/**
 * Updates the state of all the tasks in [SignOffFlowViewState.tasksToFinish] to `REPORTING`,
 * without validating their parts.
 */
suspend fun SignOffFlowViewState.moveTasksToReportingWithoutValidating(
    model: SignOffFlowViewModel
) {
    // Every task gets a success instead of a validation, so parts are never checked.
    tasksToFinish.associateWith { Result.Success(Unit) }.let {
        model.updateTasksToFinish(it)
    }.let(model::handleResults)
}

/**
 * The update that ReportStateHandler starts: moves the state's tasks to reporting without
 * validating their parts.
 */
suspend fun updateReportState(state: SignOffFlowViewState, model: SignOffFlowViewModel) =
    state.moveTasksToReportingWithoutValidating(model)
