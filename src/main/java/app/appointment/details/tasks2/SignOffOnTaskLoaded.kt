/*
 * Starts loading a task for the sign-off flow once both appointment and task state are given. When
 * both the appointment id and the task id are non-null, it first sets the current id on the
 * sign-off view model. It then runs the get-task use case under that view model's job, with
 * HandleTaskLoaded receiving the result. If either id is missing, nothing happens.
 */
package app.appointment.details.tasks2

import app.ui.viewmodel.setState
import app.report.signoff.HandleTaskLoaded
import app.report.signoff.SetCurrentId
import app.usecase.GetTaskUseCase
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.appointment.ui.details.tasks.TaskFragment
import com.evteren.appointment.ui.details.tasks.TaskViewState

class SignOffOnTaskLoaded(private val taskFragment: TaskFragment) :
    (AppointmentViewState, TaskViewState) -> Unit {
    override fun invoke(appointmentState: AppointmentViewState, taskState: TaskViewState) {
        val appointmentId = appointmentState.appointment()?.id
        if (appointmentId != null) {
            val taskId = taskState.taskId()
            if (taskId != null) {
                val viewModel = taskFragment.signOffFlowViewModel
                viewModel.setState(SetCurrentId(appointmentId))
                viewModel.useCases.getTaskUseCase(
                    viewModel.viewModelJob,
                    GetTaskUseCase.Params(taskId),
                    onResult = HandleTaskLoaded(viewModel)
                )
            }

        }
    }
}
