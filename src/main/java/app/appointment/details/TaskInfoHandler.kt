/*
 * Serves as the delay report dialog's callback. It dispatches a UserEmailStateHandler, built from
 * the received data, the captured task and the fragment's appointment view model, to that same
 * view model.
 */
package app.appointment.details

import app.appointment.mapping.TaskItem
import app.appointment.state.actions.UserEmailStateHandler
import com.evteren.appointment.ui.details.AppointmentDetailsFragment
import com.evteren.commonDomain.entity.task.TaskInfoData

class TaskInfoHandler(
    private val fragment: AppointmentDetailsFragment,
    private val taskItem: TaskItem
): Function1<TaskInfoData, Unit> {
    override fun invoke(taskInfoData: TaskInfoData) {
        // The view model is read from the fragment when invoke runs, not when the handler is
        // built.
        val viewModel = fragment.appointmentViewModel
        viewModel.dispatch(
            UserEmailStateHandler(
                viewModel,
                taskItem,
                taskInfoData
            )
        )
    }
}
