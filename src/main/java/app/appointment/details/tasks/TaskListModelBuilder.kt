/*
 * Fills an Epoxy controller with one TaskItemViewModel per task of a loaded appointment. While the
 * appointment is not Success, nothing is added and the list stays empty.
 */
package app.appointment.details.tasks

import app.appointment.details.pager.TaskItemViewModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Success
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState

class TaskListModelBuilder(private val fragment: TasksListFragment) : (EpoxyController, AppointmentViewState) -> Unit {
  override fun invoke(controller: EpoxyController, state: AppointmentViewState) {
    val appointmentItem = state.appointment
    if (appointmentItem is Success) {
      appointmentItem().tasks.forEach { task ->
        TaskItemViewModel().apply {
          // The task's cni, as a string, is the model id Epoxy uses to match items across
          // rebuilds.
          id(task.cni.toString())
          setTask(task)
          setOnTaskClick(GoToTaskClickListener(task, fragment))
        }.let { controller.add(it) }
      }
    }
  }
}
