/*
 * Builds UpdateFileUseCase from a single dependency resolved from the scope.
 */
package app.di5

import app.usecase.UpdateFileUseCase
import org.koin.core.definition.Definition

val UpdateFileUseCaseDefinition: Definition<UpdateFileUseCase> =
    {
        UpdateFileUseCase(
            get())
    }
