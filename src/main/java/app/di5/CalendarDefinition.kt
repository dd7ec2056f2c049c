/*
 * Koin definition that builds ResumePausedAppointmentsUseCase, resolving its state-update use case
 * and appointment repository by type.
 */
package app.di5

import app.task.usecase.ResumePausedAppointmentsUseCase
import org.koin.core.definition.Definition

val resumePausedAppointmentsServiceModuleDefinition: Definition<ResumePausedAppointmentsUseCase> = {
    ResumePausedAppointmentsUseCase(
        updateAppointmentStateUseCase = get(),
        appointmentRepository = get()
    )
}
