package app.appointment.map.listeners

import com.airbnb.mvrx.Async
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.map.MapViewState

/**
 * Stateless reducer, so one instance serves every call. Only appointments changes; every other
 * field is copied as is.
 */
object UpdateAppointmentsAsyncState : (MapViewState, Async<List<AppointmentItem>>) -> MapViewState {
    /**
     * Invokes copy of MapViewState with new async appointments
     *
     * @param mapViewState an old state of maps view
     * @param async asynchronously loaded list of appointments
     *
     * @return copied MapViewState
     */
    override fun invoke(mapViewState: MapViewState, async: Async<List<AppointmentItem>>): MapViewState {
        return mapViewState.copy(appointments = async)
    }
}
