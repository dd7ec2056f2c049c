/*
 * Routes an appointment view state. For Done (any subtype), Reached, Started or Paused, it passes
 * a TaskStateDispatcher, bound to modelFragment's task view model, to withState. Otherwise it
 * shows the standard dialog on taskFragment. Nothing happens when appointment() returns null.
 */
package app.appointment.details.tasks2

import app.ui.viewmodel.withState
import app.ui.showStandardDialog
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.appointment.ui.details.tasks.TaskFragment
import com.evteren.commonDomain.entity.task.AppointmentState

class AppointmentStateRouter(
    private val taskFragment: TaskFragment,
    private val modelFragment: TaskFragment
) : (AppointmentViewState) -> Unit {

    override fun invoke(appointmentState: AppointmentViewState) {
        appointmentState.appointment()?.apply {
            val shouldHandle =
                this.state is AppointmentState.Done
                        || this.state == AppointmentState.Reached
                        || this.state == AppointmentState.Started
                        || this.state == AppointmentState.Paused
            if (shouldHandle) {
                with(modelFragment.taskViewModel) {
                    withState(TaskStateDispatcher(viewModel = this@with))
                }

            } else {
                // The class label is needed here because inside apply the receiver is the
                // appointment, not this router.
                this@AppointmentStateRouter.taskFragment.showStandardDialog()
            }

        }
    }
}
