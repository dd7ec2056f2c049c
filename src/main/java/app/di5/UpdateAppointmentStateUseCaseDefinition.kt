/*
 * Builds the appointment state update use case, resolving all six constructor arguments from the
 * scope by type.
 */
package app.di5

import app.task.usecase.UpdateAppointmentStateUseCase
import org.koin.core.definition.Definition

val UpdateAppointmentStateUseCaseDefinition: Definition<UpdateAppointmentStateUseCase> =
    {
        UpdateAppointmentStateUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
