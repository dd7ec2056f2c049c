/*
 * Builds a DeleteUploadedFilesFromStorageUseCase from a FileRepository and a
 * DeleteFileFromStorageUseCase, both resolved from the Koin scope.
 */
package app.di5

import app.core.port.FileRepository
import app.usecase.DeleteFileFromStorageUseCase
import app.usecase.DeleteUploadedFilesFromStorageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsFactory : Function2<Scope, DefinitionParameters, DeleteUploadedFilesFromStorageUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteUploadedFilesFromStorageUseCase {
        // The repository is passed first and the deletion use case second. The definition
        // parameters are not used, so callers cannot vary either dependency per request.
        return DeleteUploadedFilesFromStorageUseCase(
            scope.get<FileRepository>(
                FileRepository::class,
                null,
                null
            ),
            scope.get<DeleteFileFromStorageUseCase>(
                DeleteFileFromStorageUseCase::class,
                null,
                null
            )
        )
    }


}
