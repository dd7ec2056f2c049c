/*
 * Koin definition that builds PauseActiveAppointmentsUseCase, resolving its state-update use case
 * and appointment repository by type.
 */
package app.di5

import app.task.usecase.PauseActiveAppointmentsUseCase
import org.koin.core.definition.Definition

val pauseActiveAppointmentsServiceModuleDefinition: Definition<PauseActiveAppointmentsUseCase> = {
    PauseActiveAppointmentsUseCase(
        updateAppointmentStateUseCase = get(),
        appointmentRepository = get()
    )
}
