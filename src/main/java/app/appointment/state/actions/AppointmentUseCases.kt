/*
 * Bundles four appointment use cases into one value, so the view model can hand them around
 * together, as AppointmentEventHandler does through viewModel.appointmentUseCases.
 */
package app.appointment.state.actions

import app.appointment.usecase.GetAppointmentPartsCountUseCase
import app.appointment.usecase.GetAppointmentUseCase
import app.task.usecase.CheckForAnotherActiveAppointmentUseCase
import app.task.usecase.UpdateAppointmentStateUseCase

data class AppointmentUseCases(
    val updateAppointmentStateUseCase: UpdateAppointmentStateUseCase,
    val checkForAnotherActiveAppointmentUseCase: CheckForAnotherActiveAppointmentUseCase,
    val appointmentFlowUseCase: GetAppointmentUseCase,
    val getAppointmentPartsCountUseCase: GetAppointmentPartsCountUseCase,
)
