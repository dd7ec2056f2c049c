package app.report.signoff

import app.common.Result
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonUi.report.SignOffFlowViewModel

/**
 * Updates the state of the given [task] to `REPORTING`, taking care of handling the potential
 * errors returned by the updating state operation. */
suspend fun SignOffFlowViewModel.updateTaskToReporting(task: Task) {

    // The parts validation is read first because it goes into the Report event.
    val jalneRia = getPartValidator(task.id)

    // Only a failure leads to navigation. Errors thrown while observing the state go to the
    // registry.
    updateTaskToState(task, TaskEvent.Report(jalneRia)).let { result ->
        when (result) {
            is Result.Failure -> try {
                observeState(FsaErrorNavigation(this, result.error))
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }

            else -> Unit
        }
    }
}
