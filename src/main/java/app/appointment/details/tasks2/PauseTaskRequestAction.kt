package app.appointment.details.tasks2

import app.appointment.mapping.TaskItem
import app.appointment.navigation.DetailEvent.DetailClose
import app.common.Result
import com.evteren.appointment.ui.details.tasks.TaskViewModel
import kotlinx.coroutines.launch

/**
 * Builds the updated report event of the paused task,
 * closes the details if its validation succeeded and reports the event
 */
class PauseTaskRequestAction(private val viewModel: TaskViewModel) : Function1<TaskItem, Unit> {

    override fun invoke(task: TaskItem) {
        // invoke returns at once; the report event is built and sent later, inside the view
        // model's coroutine scope.
        viewModel.viewModelScope.launch {
            // The event is reported even when validation fails; only the close is skipped.
            val event = viewModel.buildReportEvent(task)

            // navigate to the closing screen only
            // if report created without errors
            if (event.validation is Result.Success) {
                viewModel.postEvent(DetailClose)
            }

            // report task
            viewModel.launchTaskEvent(task.id, event)
        }
    }

}
