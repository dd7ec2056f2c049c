/*
 * Gives the view model a state callback that sends the Finish event for the state's appointment
 * through the update use case.
 */
package app.report.signoff

import app.task.usecase.UpdateAppointmentStateUseCase
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.SignOffFlowViewState

/** Finishes the appointment of the state while it is being reported. */
val SignOffFlowViewModel.finishReportingAction: SignOffFlowViewState.() -> Unit
    get() = {
        if (appointmentReporting) appointmentId?.let {
            // Skipped entirely when reporting is off or the appointment id is null.
            updateAppointmentStateUseCase(
                viewModelJob,
                UpdateAppointmentStateUseCase.Params(
                    it, AppointmentEvent.Finish, false
                )
            )
        }
    }
