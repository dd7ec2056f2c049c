/*
 * Models the sign-off flow's steps as content states and chooses the first one from an
 * appointment's active tasks.
 */
package app.report.signoff

import app.selvilix.ContentState
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonDomain.entity.task.SignOffConfig
import com.evteren.commonDomain.entity.task.Task

sealed class SignOffStep: ContentState.EmptyState() {

    companion object {
        fun toSignOffStep(appointment: Appointment): ContentState {
            val activeTasks = appointment.activeTasks
            // Checks run in order, so one new and one started task give NewTasksStep.
            return when {
                activeTasks.any { it.state.isNew } -> SignOffStep.NewTasksStep
                activeTasks.any { it.state.isStarted } -> SignOffStep.StartedStep
                // With all tasks in sign-off and at least one enabled, a single task goes to the
                // sign target and several go to CompletedStep; an empty list fails any() and falls
                // to the next branch.
                activeTasks.all { it.state.isSignOff }
                        && activeTasks.any {
                    it.signOffConfig != SignOffConfig.Disabled
                } -> if (activeTasks.count { it.state.isSignOff } == 1) SignOffTarget.SignOffSignTarget
                else SignOffStep.CompletedStep

                activeTasks.isEmpty() -> SignOffStep.FinishReportingStep(false)
                else -> SignOffTarget.ReportTarget
            }
        }
    }

    object IdleStep : SignOffStep()
    object CompletedStep : SignOffStep()
    object NewTasksStep : SignOffStep()
    object StartedStep: SignOffStep()

    /**
     * Defaults to navigating home; the empty-task case above passes false.
     */
    data class FinishReportingStep(val navigateToHome: Boolean = true) : SignOffStep()
    data class UpdateTaskToReportingStep(val task: Task) : SignOffStep()
    data class TaskStep(val task: Task) : SignOffStep()
}
