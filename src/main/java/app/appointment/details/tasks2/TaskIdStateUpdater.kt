/*
 * Copies the view state with taskId parsed from the given string: a Success holding the UUID, or a
 * Fail holding the IllegalArgumentException for input like "abc".
 */
package app.appointment.details.tasks2

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.evteren.appointment.ui.details.tasks.TaskViewState
import java.util.UUID

class TaskIdStateUpdater(private val taskId: String) :
    Function1<TaskViewState, TaskViewState> {

    override fun invoke(state: TaskViewState) = state.copy(
        taskId = try {
            Success<UUID>(UUID.fromString(taskId))
        } catch (t: IllegalArgumentException) {
            Fail<UUID>(t)
        }
    )

}
