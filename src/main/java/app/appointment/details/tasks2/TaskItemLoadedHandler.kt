/*
 * Stores a loaded TaskItem in the view model's state as Success, replacing only the taskItem
 * field.
 */
package app.appointment.details.tasks2

import app.ui.viewmodel.setState
import app.appointment.mapping.TaskItem
import com.airbnb.mvrx.Success
import com.evteren.appointment.ui.details.tasks.TaskViewModel

class TaskItemLoadedHandler(private val model: TaskViewModel) {
    suspend operator fun invoke(item: TaskItem) {
        model.setState {
            copy(taskItem = Success(item))
        }
    }
}
