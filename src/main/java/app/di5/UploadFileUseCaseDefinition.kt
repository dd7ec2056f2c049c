/*
 * Builds the upload file use case, resolving its three constructor arguments from the scope by
 * type.
 */
package app.di5

import app.usecase.UploadFileUseCase
import org.koin.core.definition.Definition

val UploadFileUseCaseDefinition: Definition<UploadFileUseCase> =
    {
        UploadFileUseCase(
            get(),
            get(),
            get()
        )
    }
