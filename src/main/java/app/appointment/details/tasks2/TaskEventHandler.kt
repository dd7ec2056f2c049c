/*
 * Forwards each task event, with its task id, to the view model's launchTaskEvent.
 * TaskStateDispatcher uses it as the event callback.
 */
package app.appointment.details.tasks2

import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.commonDomain.entity.task.TaskEvent
import java.util.UUID

class TaskEventHandler(
    private val viewModel: TaskViewModel
) : (UUID, TaskEvent) -> Unit {
    override fun invoke(taskId: UUID, taskEvent: TaskEvent) {
        viewModel.launchTaskEvent(taskId, taskEvent)
    }

}
