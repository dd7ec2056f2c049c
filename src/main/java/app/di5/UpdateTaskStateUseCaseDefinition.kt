/*
 * Builds the task state update use case from one dependency resolved from the scope.
 */
package app.di5

import app.appointment.usecase.UpdateTaskStateUseCase
import org.koin.core.definition.Definition

val UpdateTaskStateUseCaseDefinition: Definition<UpdateTaskStateUseCase> =
    {
        UpdateTaskStateUseCase(get())
    }
