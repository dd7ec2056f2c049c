/*
 * Builds the appointment list use case from one dependency resolved from the scope.
 */
package app.di5

import app.appointment.usecase.GetAppointmentListUseCase
import org.koin.core.definition.Definition

val GetAppointmentListUseCaseDefinition: Definition<GetAppointmentListUseCase> =
    {
        GetAppointmentListUseCase(get())
    }
