/*
 * Turns each collected appointment item into a state update that stores it on the view model as
 * the loaded appointment.
 */
package app.appointment.state.actions

import app.ui.viewmodel.setState
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel

class AppointmentFlowCollectSuspend(private val model: AppointmentStateViewModel) {

  suspend operator fun invoke(it: AppointmentItem) {
    model.setState(SetAppointmentItemState(it))
  }
}
