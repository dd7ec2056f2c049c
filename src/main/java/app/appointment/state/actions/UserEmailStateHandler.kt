/*
 * Sends task info by email for the current user and reports the outcome as a view-model event.
 * Invoked with view state, it takes the user email and launches the send use case with the task
 * converted by toTask. It then maps the task info's enumeration string to a success or failure
 * event and posts it.
 */
package app.appointment.state.actions

import app.appointment.mapping.TaskItem
import app.appointment.mapping.toTask
import app.common.Result
import app.ticket.info.DispatchEvent
import app.selvilix.ContentState
import app.usecase.SendTaskInfoUseCase
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.commonDomain.entity.task.TaskInfoData
import com.evteren.commonDomain.error.ErrorRegistry
import kotlinx.coroutines.launch

class UserEmailStateHandler(
    private val viewModel: AppointmentStateViewModel,
    private val appointmentData: TaskItem,
    private val taskInfoData: TaskInfoData
) : (AppointmentViewState) -> Unit {
    override fun invoke(state: AppointmentViewState) {
        // With no email value in state, nothing is sent and no event is posted.
        state.userEmail()?.let { userEmail ->
            viewModel.viewModelScope.launch {
                val sendTaskDelayUseCaseResponse = viewModel.sendTaskInfoUseCase.run(
                    SendTaskInfoUseCase.Params(
                        appointmentData.toTask(), taskInfoData, userEmail
                    )
                )

                // A result that is neither Success nor Failure posts nothing; otherwise exactly
                // one of the two branches runs.
                if (sendTaskDelayUseCaseResponse is Result.Success) {
                    try {
                        // Any enumeration other than the three listed strings posts
                        // ContentState.LoadingState instead of a dispatch event.
                        viewModel.postEvent(
                            when (taskInfoData.enumeration) {
                                "CUSTOMER_COMMUNICATION" -> DispatchEvent.MessageSentToCustomer()
                                "ENGINEER_DELAY_INFO" -> DispatchEvent.DelayInfoSent()
                                "ENGINEER_FEEDBACK_INFO" -> DispatchEvent.MessageSentToDispatcher()
                                else -> ContentState.LoadingState
                            }
                        )
                    } catch (e: Exception) {
                        ErrorRegistry.handleErrorOrThrow(e)
                    }
                }

                if (sendTaskDelayUseCaseResponse is Result.Failure) {
                    try {
                        // On failure, customer communication and engineer feedback both map to
                        // MessageNotSent, while delay info gets its own DelayInfoNotSent.
                        viewModel.postEvent(
                            when (taskInfoData.enumeration) {
                                "CUSTOMER_COMMUNICATION" -> DispatchEvent.MessageNotSent()
                                "ENGINEER_DELAY_INFO" -> DispatchEvent.DelayInfoNotSent()
                                "ENGINEER_FEEDBACK_INFO" -> DispatchEvent.MessageNotSent()
                                else -> ContentState.LoadingState
                            }
                        )
                    } catch (e: Exception) {
                        ErrorRegistry.handleErrorOrThrow(e)
                    }
                }
            }
        }
    }
}
