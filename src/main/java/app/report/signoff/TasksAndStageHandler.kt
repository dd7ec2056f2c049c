/*
 * Posts FinishReportingStep when the task list is empty during the SIGNATURE stage; any other list
 * or stage posts nothing.
 */
package app.report.signoff

import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.entity.SignOffStage

class TasksAndStageHandler(private val model: SignOffFlowViewModel) :
    (List<Task>, SignOffStage) -> Unit {
    override fun invoke(tasks: List<Task>, stage: SignOffStage) {
        if (tasks.isEmpty() && stage == SignOffStage.SIGNATURE) {
            model.postEvent(SignOffStep.FinishReportingStep())
        }
    }
}
