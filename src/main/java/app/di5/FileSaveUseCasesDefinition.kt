/*
 * Builds FileSaveUseCases, resolving both constructor arguments from the calling scope by type.
 */
package app.di5

import app.file.usecase.FileSaveUseCases
import org.koin.core.definition.Definition

val FileSaveUseCasesDefinition: Definition<FileSaveUseCases> =
    {
        FileSaveUseCases(
            get(),
            get()
        )
    }
