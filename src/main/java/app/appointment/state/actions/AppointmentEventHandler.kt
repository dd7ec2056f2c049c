/*
 * Forwards one appointment event to the state-update use case for the appointment in the given
 * view state, launched in the view model's scope so the caller doesn't wait.
 */
package app.appointment.state.actions

import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.commonDomain.entity.task.AppointmentEvent
import app.task.usecase.UpdateAppointmentStateUseCase
import kotlinx.coroutines.launch

class AppointmentEventHandler(
    private val viewModel: AppointmentStateViewModel,
    private val event: AppointmentEvent
) : (AppointmentViewState) -> Unit {
    override fun invoke(state: AppointmentViewState) {
        // A null appointment id drops the event, and the use case's result is never read.
        state.appointmentId?.let { id ->
            viewModel.viewModelScope.launch {
                viewModel.appointmentUseCases.updateAppointmentStateUseCase.run(
                    UpdateAppointmentStateUseCase.Params(
                        appointmentId = id,
                        event = event
                    )
                )
            }
        }
    }
}
