/*
 * Handles the result of loading a single task. On success the state is reset to that one task and
 * an event is chosen from its state. Other results are ignored, and exceptions in the success
 * branch go to ErrorRegistry.handleErrorOrThrow.
 */
package app.report.signoff

import app.common.Result
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonDomain.error.ErrorRegistry
import app.ui.viewmodel.setState
import com.evteren.commonUi.report.SignOffFlowViewModel

class HandleTaskLoaded(private val model: SignOffFlowViewModel) : (Result<Task>) -> Unit {
    override fun invoke(result: Result<Task>) {
        when (result) {
            is Result.Success -> try {
                val task = result.data
                val tasks = listOf(task)
                model.setState(SetTasks(tasks))
                model.postEvent(
                    when (task.state) {
                        TaskState.Report -> SignOffTarget.ReportTarget
                        TaskState.SignOff -> SignOffTarget.SignOffSignTarget
                        else -> SignOffStep.UpdateTaskToReportingStep(task)
                    }
                )
            } catch (t: Exception) {
                ErrorRegistry.handleErrorOrThrow(t)
            }
            else -> Unit
        }
    }
}
