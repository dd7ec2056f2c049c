package app.appointment.state.actions

import com.airbnb.mvrx.Success
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState

internal class SetAppointmentItemState(private val item: AppointmentItem) :
    Function1<AppointmentViewState, AppointmentViewState> {
    /**
     * Returns a copy and leaves the given state untouched; only appointment differs.
     */
    override fun invoke(state: AppointmentViewState): AppointmentViewState {
        return state.copy(appointment = Success(item))
    }
}
