/*
 * Sends task info for the loaded task together with the user's email, then posts a dispatch event
 * chosen from the info's enumeration and the send result. The handler is built with a fixed view
 * model and info, and is invoked with a view state. The send runs in the view model's scope, so
 * invoke returns before any result arrives. If the state lacks a task or an email value, nothing
 * is sent and no event is posted.
 */
package app.appointment.details.tasks2

import app.appointment.mapping.toTask
import app.common.Result
import app.selvilix.ContentState
import app.ticket.info.DispatchEvent
import app.usecase.SendTaskInfoUseCase
import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.appointment.ui.details.tasks.TaskViewState
import com.evteren.commonDomain.entity.task.TaskInfoData
import com.evteren.commonDomain.error.ErrorRegistry
import kotlinx.coroutines.launch

/**
 * Sends the task info with the user's email and posts the event
 * matching the info's enumeration and the sending result
 */
class SendTaskInfoStateHandler(
    private val viewModel: TaskViewModel,
    private val taskInfo: TaskInfoData
) : Function1<TaskViewState, Unit> {
    override fun invoke(state: TaskViewState) {
        // Async.invoke() yields the held value or null, so the nested lets need both a task and an
        // email to go on.
        state.taskItem.invoke()?.let { task ->
            state.userEmail.invoke()?.let { email ->
                viewModel.viewModelScope.launch {
                    val executionResult = viewModel.sendTaskInfoUseCase.run(
                        SendTaskInfoUseCase.Params(task.toTask(), taskInfo, email)
                    )

                    // For example, a success with enumeration ENGINEER_DELAY_INFO posts
                    // DelayInfoSent, while an unlisted enumeration posts
                    // ContentState.LoadingState.
                    if (executionResult is Result.Success) {
                        try {
                            viewModel.postEvent(
                                when (taskInfo.enumeration) {
                                    "CUSTOMER_COMMUNICATION" -> DispatchEvent.MessageSentToCustomer()
                                    "ENGINEER_FEEDBACK_INFO" -> DispatchEvent.MessageSentToDispatcher()
                                    "ENGINEER_DELAY_INFO" -> DispatchEvent.DelayInfoSent()
                                    else -> ContentState.LoadingState
                                }
                            )
                        } catch (e: Exception) {
                            // Exceptions thrown while posting the success event are handed to the
                            // shared error registry.
                            ErrorRegistry.handleErrorOrThrow(e)
                        }
                    }

                    // On failure, customer communication and engineer feedback both post
                    // MessageNotSent; a result that is neither Success nor Failure posts nothing.
                    if (executionResult is Result.Failure) {
                        try {
                            viewModel.postEvent(
                                when (taskInfo.enumeration) {
                                    "CUSTOMER_COMMUNICATION" -> DispatchEvent.MessageNotSent()
                                    "ENGINEER_FEEDBACK_INFO" -> DispatchEvent.MessageNotSent()
                                    "ENGINEER_DELAY_INFO" -> DispatchEvent.DelayInfoNotSent()
                                    else -> ContentState.LoadingState
                                }
                            )
                        } catch (e: Exception) {
                            // Exceptions from posting the failure event go to the same registry.
                            ErrorRegistry.handleErrorOrThrow(e)
                        }
                    }
                }
            }
        }
    }

}
