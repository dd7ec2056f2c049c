/*
 * Provides a DirectionsRemoteDataSource by resolving the DirectionsApi and FileMetadata from the
 * Koin scope; definition parameters are ignored.
 */
package app.di5

import app.contract2.FileMetadata
import app.data.remote.DirectionsRemoteDataSource
import app.remote.api.DirectionsApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CompositeApiProvider : (Scope, DefinitionParameters) -> DirectionsRemoteDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DirectionsRemoteDataSource {
        val api = scope.get<DirectionsApi>()

        // FileMetadata comes before the API in the constructor, even though the API is resolved
        // first.
        return DirectionsRemoteDataSource(scope.get<FileMetadata>(), api)
    }

}
