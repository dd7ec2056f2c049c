/*
 * Reducer that returns a copy of the view state with only appointmentId replaced, leaving the
 * passed state unchanged.
 */
package app.appointment.state.actions

import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import java.util.UUID

internal class SetAppointmentIdState(private val appointmentId: UUID) :
    Function1<AppointmentViewState, AppointmentViewState> {
    override fun invoke(state: AppointmentViewState): AppointmentViewState {
        return state.copy(appointmentId = appointmentId)
    }
}
