/*
 * Builds DeleteFileAllResourcesUseCase from the table and storage deletion use cases. The storage
 * use case is resolved first, but the table use case is passed first, in the constructor's order.
 */
package app.di5

import app.usecase.DeleteFileAllResourcesUseCase
import app.usecase.DeleteFileFromStorageUseCase
import app.usecase.DeleteFileFromTableUseCase
import org.koin.core.definition.Definition

val HandlerFactoryDefinition: Definition<DeleteFileAllResourcesUseCase> =
    {
        val deleteFileFromStorageUseCase: DeleteFileFromStorageUseCase = get()
        val deleteFileFromTableUseCase: DeleteFileFromTableUseCase = get()
        DeleteFileAllResourcesUseCase(
            deleteFileFromTableUseCase,
            deleteFileFromStorageUseCase
        )
    }
