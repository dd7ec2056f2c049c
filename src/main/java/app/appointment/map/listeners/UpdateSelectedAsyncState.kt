package app.appointment.map.listeners

import com.airbnb.mvrx.Async
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.map.MapViewState

/**
 * Stores each Async stage of the path request started by SelectAppointmentAction in selectedAsync.
 */
object UpdateSelectedAsyncState : (MapViewState, Async<AppointmentItem>) -> MapViewState {
    /**
     * Invokes copy of MapViewState with new asynchronously loaded selected appointment
     *
     * @param mapViewState an old maps view
     * @param async asynchronous appointment
     *
     * @return copied MapViewState
     */
    override fun invoke(mapViewState: MapViewState, async: Async<AppointmentItem>): MapViewState {
        return mapViewState.copy(selectedAsync = async)
    }
}
