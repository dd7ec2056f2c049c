/*
 * Applies a received appointment id to the view model. It then starts the live user request whose
 * contact email feeds userEmail, stores the id in state and posts navigation for the action.
 */
package app.appointment.state.actions

import app.ui.viewmodel.setState
import app.appointment.navigation.AppointmentNavigation
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import java.util.UUID

internal class HandleReceivedAppointment(
    private val appointmentId: UUID,
    private val model: AppointmentStateViewModel,
    private val event: AppointmentAction,
) : kotlin.Function1<AppointmentViewState, Unit> {

    override fun invoke(state: AppointmentViewState) {
        // Both branches yield the same id; they differ only in that a changed id resets the state
        // first.
        val uuid = if (appointmentId == state.appointmentId) {
            appointmentId
        } else {
            model.resetState()
            appointmentId
        }
        model.executeLiveMapped(
            model.getUserUseCase,
            ContactEmailSelector,
            AsyncExecuteReducer,
        )
        model.setState(SetAppointmentIdState(uuid))
        model.postEvent(AppointmentNavigation(event))
    }
}
