/*
 * Runs the task state's doBasedOnTaskState with a TaskStateObserver for content states and a
 * TaskEventHandler for task events. Both are new on each call and bound to the same view model.
 */
package app.appointment.details.tasks2

import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.appointment.ui.details.tasks.TaskViewState

class TaskStateDispatcher(
    private val viewModel: TaskViewModel
) : (TaskViewState) -> Unit {

    override fun invoke(taskState: TaskViewState) {
        taskState.doBasedOnTaskState(
            TaskStateObserver(viewModel),
            TaskEventHandler(viewModel),
        )
    }

}
