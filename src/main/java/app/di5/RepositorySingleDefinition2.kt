/*
 * Supplies a FileRemoteDataSource that wraps the FileApi from the Koin scope.
 * CompositeSingleDefinition passes a FileRemoteDataSource as the first argument of
 * FileRepositoryImpl.
 */
package app.di5

import app.data.remote.FileRemoteDataSource
import app.remote.api.FileApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RepositorySingleDefinition2 : Function2<Scope, DefinitionParameters, FileRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FileRemoteDataSource {
        return FileRemoteDataSource(
            scope.get<FileApi>(
                FileApi::class,
                null,
                null,
            )
        )
    }

}
