/*
 * Builds the table file deletion use case from one dependency resolved from the scope.
 */
package app.di5

import app.usecase.DeleteFileFromTableUseCase
import org.koin.core.definition.Definition

val DeleteFileFromTableUseCaseDefinition: Definition<DeleteFileFromTableUseCase> =
    {
        DeleteFileFromTableUseCase(get())
    }
