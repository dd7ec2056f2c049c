/*
 * Posts every ContentState it receives, unchanged, to the task view model through postEvent.
 */
package app.appointment.details.tasks2

import app.selvilix.ContentState
import com.evteren.appointment.ui.details.tasks.TaskViewModel

class TaskStateObserver(private val viewModel: TaskViewModel) :
    (ContentState) -> Unit {
    override fun invoke(contentState: ContentState) {
        viewModel.postEvent(contentState)
    }
}
