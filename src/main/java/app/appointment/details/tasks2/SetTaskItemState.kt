/*
 * Acts as a state reducer that replaces appointmentItem with Success of the held item and copies
 * every other TaskViewState field unchanged.
 */
package app.appointment.details.tasks2

import com.airbnb.mvrx.Success
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.details.tasks.TaskViewState

class SetTaskItemState(val item: AppointmentItem) :
    (TaskViewState) -> TaskViewState {
    override fun invoke(state: TaskViewState): TaskViewState =
        state.copy(appointmentItem = Success(item))
}
