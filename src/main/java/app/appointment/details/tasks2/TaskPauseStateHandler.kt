/*
 * Passes the view state's doOnTaskPaused a TaskEventDispatcher and a PauseTaskRequestAction, both
 * bound to one view model and created anew on each call.
 */
package app.appointment.details.tasks2

import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.appointment.ui.details.tasks.TaskViewState

class TaskPauseStateHandler(private val viewModel: TaskViewModel) :
    Function1<TaskViewState, Unit> {

    override fun invoke(state: TaskViewState) {
        state.doOnTaskPaused(TaskEventDispatcher(viewModel), PauseTaskRequestAction(viewModel))
    }

}
