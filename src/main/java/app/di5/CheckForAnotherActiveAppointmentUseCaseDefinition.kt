/*
 * Builds the check for another active appointment, passing it one dependency resolved from the
 * scope by type.
 */
package app.di5

import app.task.usecase.CheckForAnotherActiveAppointmentUseCase
import org.koin.core.definition.Definition

val CheckForAnotherActiveAppointmentUseCaseDefinition: Definition<CheckForAnotherActiveAppointmentUseCase> =
    {
        CheckForAnotherActiveAppointmentUseCase(get())
    }
