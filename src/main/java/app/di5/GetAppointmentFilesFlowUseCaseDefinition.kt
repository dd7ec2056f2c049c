/*
 * Builds the appointment files flow use case, resolving its two constructor arguments from the
 * scope by type.
 */
package app.di5

import app.appointment.usecase.GetAppointmentFilesFlowUseCase
import org.koin.core.definition.Definition

val GetAppointmentFilesFlowUseCaseDefinition: Definition<GetAppointmentFilesFlowUseCase> =
    {
        GetAppointmentFilesFlowUseCase(get(), get())
    }
