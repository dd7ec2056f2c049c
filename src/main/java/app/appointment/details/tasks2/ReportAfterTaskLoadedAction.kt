/*
 * Once the view state holds a loaded task, closes the details screen and then launches a Report
 * event for that task's id, with its validation already set to success.
 */
package app.appointment.details.tasks2

import app.appointment.navigation.DetailEvent.DetailClose
import app.common.Result
import com.airbnb.mvrx.Success
import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.appointment.ui.details.tasks.TaskViewState
import com.evteren.commonDomain.entity.task.TaskEvent

/**
 * Reports the event if task exists
 */
class ReportAfterTaskLoadedAction(private val viewModel: TaskViewModel) :
    Function1<TaskViewState, Unit> {

    override fun invoke(state: TaskViewState) {
        val taskItem = state.taskItem
        // Loading, failed or uninitialized task states do nothing here.
        if (taskItem is Success) {
            val task = taskItem.invoke()
            viewModel.postEvent(DetailClose)
            viewModel.launchTaskEvent(task.id, TaskEvent.Report(Result.Success(Unit)))
        }
    }

}
