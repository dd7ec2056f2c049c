/*
 * Builds the storage file deletion use case, resolving both constructor arguments from the scope
 * by type.
 */
package app.di5

import app.usecase.DeleteFileFromStorageUseCase
import org.koin.core.definition.Definition

val DeleteFileFromStorageUseCaseDefinition: Definition<DeleteFileFromStorageUseCase> =
    {
        DeleteFileFromStorageUseCase(
            get(),
            get()
        )
    }
