/*
 * Creates the FileApi as a Retrofit proxy from the Retrofit instance registered under the
 * authorizedRetrofit qualifier, so file requests share that instance's configuration.
 */
package app.di5

import app.remote.api.FileApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object FileApiProvider : (Scope, DefinitionParameters) -> FileApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FileApi {
        return scope.get<Retrofit>(named("authorizedRetrofit")).create(FileApi::class.java)
    }
}
