/*
 * Reducer that stores the Async count result in partsCount, keeping every other field of the
 * state.
 */
package app.appointment.state.actions

import com.airbnb.mvrx.Async
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState

internal object SetEscalatedReducer : Function2<AppointmentViewState, Async<Int>, AppointmentViewState> {
    override fun invoke(state: AppointmentViewState, async: Async<Int>): AppointmentViewState {
        return state.copy(partsCount = async)
    }
}
