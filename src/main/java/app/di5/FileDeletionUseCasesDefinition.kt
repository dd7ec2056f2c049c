/*
 * Builds FileDeletionUseCases from two use cases resolved from the scope. The storage deletion use
 * case is resolved first, but the all-resources deletion use case goes into the constructor first,
 * to match the constructor's order.
 */
package app.di5

import app.file.usecase.FileDeletionUseCases
import app.usecase.DeleteFileAllResourcesUseCase
import app.usecase.DeleteFileFromStorageUseCase
import org.koin.core.definition.Definition

val FileDeletionUseCasesDefinition: Definition<FileDeletionUseCases> =
    {
        val deleteFileFromStorageUseCase: DeleteFileFromStorageUseCase = get()
        val deleteFileAllResourcesUseCase: DeleteFileAllResourcesUseCase = get()
        FileDeletionUseCases(
            deleteFileAllResourcesUseCase,
            deleteFileFromStorageUseCase
        )
    }
