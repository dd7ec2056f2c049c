package app.appointment.state.actions

import b.c.b.j0
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState

internal class SetAppointmentItemState(private val item: AppointmentItem) :
    Function1<AppointmentViewState, AppointmentViewState> {
    /**
     * Returns a copy and leaves the given state untouched; only appointmentItem differs.
     */
    override fun invoke(state: AppointmentViewState): AppointmentViewState {
        return state.copy(appointmentItem = j0(item))
    }
}
