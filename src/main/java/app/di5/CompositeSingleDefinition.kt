/*
 * Assembles a FileRepositoryImpl from a remote data source, a local data source and a
 * FileStorageRepository, each resolved from the Koin scope with no qualifier and no parameters.
 */
package app.di5

import app.data.local.FileLocalDataSource
import app.data.remote.FileRemoteDataSource
import app.data.repository.FileRepositoryImpl
import app.file.domain.FileStorageRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CompositeSingleDefinition : Function2<Scope, DefinitionParameters, FileRepositoryImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FileRepositoryImpl {
        // The arguments go in the order remote, local, storage, following FileRepositoryImpl's
        // positional parameters.
        return FileRepositoryImpl(
            scope.get<FileRemoteDataSource>(FileRemoteDataSource::class, null, null),
            scope.get<FileLocalDataSource>(FileLocalDataSource::class, null, null),
            scope.get<FileStorageRepository>(FileStorageRepository::class, null, null)
        )
    }

}
