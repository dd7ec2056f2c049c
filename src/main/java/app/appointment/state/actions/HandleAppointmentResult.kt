/*
 * Reacts to the outcome of an appointment request. On success it reads the current view state and
 * passes it to the received-appointment step with the given id and action. On failure it reacts
 * only when another appointment is already in progress, by posting a dismiss event. Exceptions
 * thrown in either branch are handed to the error registry.
 */
package app.appointment.state.actions

import app.ui.viewmodel.withState
import app.appointment.navigation.AppointmentEvent2
import app.common.Result
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError
import java.util.UUID

internal class HandleAppointmentResult(
    private val viewModel: AppointmentStateViewModel,
    private val receivedAppointmentId: UUID,
    private val event: AppointmentAction,
) : kotlin.Function1<Result<Unit>, Unit> {

    override fun invoke(result: Result<Unit>) {
        if (result is Result.Success) {
            try {
                viewModel.withState(
                    HandleReceivedAppointment(
                        receivedAppointmentId,
                        viewModel,
                        event,
                    )
                )
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        if (result is Result.Failure) {
            try {
                // Any other failure kind is ignored here.
                when (result.error) {
                    is FsaError.AnotherAppointmentInProgress ->
                        viewModel.postEvent(AppointmentEvent2.DismissEvent)
                    else -> Unit
                }
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
    }
}
