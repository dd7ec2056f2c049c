/*
 * Produces the StatusUpdateApi as a Retrofit proxy created from the authorizedRetrofit-qualified
 * Retrofit in the scope, so status update calls share that instance's configuration.
 */
package app.di5

import app.sync.api.StatusUpdateApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UpdatesApiProvider : (Scope, DefinitionParameters) -> StatusUpdateApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StatusUpdateApi {
        return scope.get<Retrofit>(named("authorizedRetrofit")).create(StatusUpdateApi::class.java)
    }

}
