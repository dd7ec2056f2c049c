package app.appointment.details.tasks2

import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.commonDomain.entity.task.TaskEvent
import java.util.UUID

/**
 * Just dispatches task events and do not more things
 */
class TaskEventDispatcher(private val viewModel: TaskViewModel) :
    Function2<UUID, TaskEvent, Unit> {

    /**
     * Forwards the id and event unchanged to launchTaskEvent; it is the dispatcher handed to
     * doOnTaskPaused.
     */
    override fun invoke(taskId: UUID, event: TaskEvent) {
        viewModel.launchTaskEvent(taskId, event)
    }

}
