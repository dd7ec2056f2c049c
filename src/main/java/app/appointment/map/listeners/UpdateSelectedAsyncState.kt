package app.appointment.map.listeners

import com.airbnb.mvrx.Async
import com.evteren.commonDomain.entity.AppointmentPaths
import com.evteren.appointment.ui.map.MapViewState

/**
 * Stores each Async stage of the path request started by SelectAppointmentAction in selectedAppointmentPath.
 */
object UpdateSelectedAsyncState : (MapViewState, Async<AppointmentPaths>) -> MapViewState {
    /**
     * Invokes copy of MapViewState with the new asynchronously loaded path to the selected appointment
     *
     * @param mapViewState an old maps view
     * @param async asynchronous path
     *
     * @return copied MapViewState
     */
    override fun invoke(mapViewState: MapViewState, async: Async<AppointmentPaths>): MapViewState {
        return mapViewState.copy(selectedAppointmentPath = async)
    }
}
