/*
 * Koin definition that builds FileStorageRepositoryImpl, resolving compressor, file service and
 * local data source by type.
 */
package app.di5

import app.data.repository.FileStorageRepositoryImpl
import org.koin.core.definition.Definition

val mapRepositoryModuleDefinition: Definition<FileStorageRepositoryImpl> = {
    FileStorageRepositoryImpl(
        imageCompressor = get(),
        fileService = get(),
        fileLocalDataSource = get()
    )
}
