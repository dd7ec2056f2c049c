package app.di5

import app.appointment.usecase.GetAppointmentFilesFlowUseCase
import org.koin.core.definition.Definition

/**
 * The sole dependency is resolved by the constructor parameter's type.
 */
val GetAppointmentFilesFlowUseCaseDefinition: Definition<GetAppointmentFilesFlowUseCase> =
    {
        GetAppointmentFilesFlowUseCase(get())
    }
