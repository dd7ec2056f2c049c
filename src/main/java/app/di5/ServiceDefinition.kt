/*
 * Koin definition that builds UpdateTaskAppointmentStateUseCase, resolving its appointment
 * repository and state-update use case by type.
 */
package app.di5

import app.task.usecase.UpdateTaskAppointmentStateUseCase
import org.koin.core.definition.Definition

val updateTaskAppointmentStateServiceModuleDefinition: Definition<UpdateTaskAppointmentStateUseCase> = {
    UpdateTaskAppointmentStateUseCase(
        appointmentRepository = get(),
        updateAppointmentStateUseCase = get()
    )
}
