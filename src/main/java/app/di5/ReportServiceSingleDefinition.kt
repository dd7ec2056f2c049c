/*
 * Builds a FileHandlerImpl from a FileRepository and two file-deletion use cases, all resolved
 * from the Koin scope without qualifier or parameters.
 */
package app.di5

import app.core.port.FileRepository
import app.appointment.repository.FileHandlerImpl
import app.usecase.DeleteFileFromStorageUseCase
import app.usecase.DeleteFileFromTableUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReportServiceSingleDefinition : Function2<Scope, DefinitionParameters, FileHandlerImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FileHandlerImpl {
        // The arguments go in the order FileRepository, DeleteFileFromStorageUseCase,
        // DeleteFileFromTableUseCase. SettingsFactory resolves the same FileRepository and
        // DeleteFileFromStorageUseCase types for its own use case.
        return FileHandlerImpl(
            scope.get<FileRepository>(
                FileRepository::class,
                null,
                null
            ),
            scope.get<DeleteFileFromStorageUseCase>(
                DeleteFileFromStorageUseCase::class,
                null,
                null
            ),
            scope.get<DeleteFileFromTableUseCase>(
                DeleteFileFromTableUseCase::class,
                null,
                null
            )
        )
    }

}
