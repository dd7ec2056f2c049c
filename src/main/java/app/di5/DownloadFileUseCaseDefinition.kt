/*
 * Builds the download file use case, resolving both constructor arguments from the scope by type.
 */
package app.di5

import app.appointment.usecase.DownloadFileUseCase
import org.koin.core.definition.Definition

val DownloadFileUseCaseDefinition: Definition<DownloadFileUseCase> =
    {
        DownloadFileUseCase(
            get(),
            get()
        )
    }
