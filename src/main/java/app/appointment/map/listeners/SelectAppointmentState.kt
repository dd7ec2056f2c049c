package app.appointment.map.listeners

import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.map.MapViewState

/**
 * Reducer that sets selectedAppointment only. It leaves selectedAsync, which
 * UpdateSelectedAsyncState fills, unchanged.
 */
class SelectAppointmentState(
    val item: AppointmentItem,
) :
    (MapViewState) -> MapViewState {
    /**
     * Invokes copy of MapViewState with the given appointment selected
     *
     * @param mapViewState current state of maps view
     *
     * @return copied MapViewState with new selected appointment
     */
    override fun invoke(mapViewState: MapViewState): MapViewState {
        return mapViewState.copy(selectedAppointment = item)
    }
}
