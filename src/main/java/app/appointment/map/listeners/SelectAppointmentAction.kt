/*
 * Handles a tap on an appointment on the map. If the current state's list holds an equal item,
 * that item becomes selected. A path request to the appointment's address is always started, and
 * each Async stage of it is written back through UpdateSelectedAsyncState.
 */
package app.appointment.map.listeners

import app.ui.viewmodel.setState
import app.appointment.usecase.GetPathToAppointmentUseCase
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.map.MapViewModel
import com.evteren.appointment.ui.map.MapViewState

/**
 * Lambda class that modifies state after selecting tasks
 */
class SelectAppointmentAction(
    val appointment: AppointmentItem,
    val viewModel: MapViewModel
) : (MapViewState) -> Unit {
    override fun invoke(state: MapViewState) {

        // appointments() yields null when no list is available, and no equal item means the
        // selection stays unchanged.
        state.appointments()?.firstOrNull { t -> t == appointment }?.let{
            this.viewModel.setState(SelectAppointmentState(it))

        }

        // Execute the path use case for the appointment's location
        this.viewModel.executeValue(
            this.viewModel.getPathToAppointmentUseCase,
            GetPathToAppointmentUseCase.Params(appointment.addressLatLng),
            UpdateSelectedAsyncState
        )
    }
}
