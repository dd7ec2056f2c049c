/*
 * Reducer for the user-email request that copies each Async value, at whatever stage, into
 * userEmail and leaves other fields as they are.
 */
package app.appointment.state.actions

import com.airbnb.mvrx.Async
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState

internal object AsyncExecuteReducer : Function2<AppointmentViewState, Async<String?>, AppointmentViewState> {
    override fun invoke(state: AppointmentViewState, async: Async<String?>): AppointmentViewState {
        return state.copy(userEmail = async)
    }
}
