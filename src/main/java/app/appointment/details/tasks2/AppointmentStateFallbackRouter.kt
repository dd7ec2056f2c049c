/*
 * Reacts to an appointment view state. If the appointment is Done, Reached, Started or Paused, it
 * passes TaskPauseStateHandler, bound to modelFragment's task view model, to withState. In any
 * other state it shows the standard dialog on taskFragment. A null appointment does nothing.
 */
package app.appointment.details.tasks2

import app.ui.viewmodel.withState
import app.ui.showStandardDialog
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.appointment.ui.details.tasks.TaskFragment
import com.evteren.commonDomain.entity.task.AppointmentState

class AppointmentStateFallbackRouter(
    private val taskFragment: TaskFragment,
    private val modelFragment: TaskFragment
) : (AppointmentViewState) -> Unit {

    override fun invoke(appointmentState: AppointmentViewState) {
        appointmentState.appointment()?.apply {
            // Done is matched with is, so any subtype of it counts, while the other three states
            // are compared by equality.
            val shouldHandle =
                this.state is AppointmentState.Done
                        || this.state == AppointmentState.Reached
                        || this.state == AppointmentState.Started
                        || this.state == AppointmentState.Paused
            if (shouldHandle) {
                with(modelFragment.taskViewModel){
                    withState(TaskPauseStateHandler(this@with))

                }

            } else {
                taskFragment.showStandardDialog()
            }

        }
    }
}
