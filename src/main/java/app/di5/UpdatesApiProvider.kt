package app.di5

import app.sync.api.UpdatesApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UpdatesApiProvider : (Scope, DefinitionParameters) -> UpdatesApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdatesApi {
        // Uses the Retrofit registered under the authorizedRetrofit qualifier; lookup fails if
        // that name is absent.
        return scope.get<Retrofit>(named("authorizedRetrofit")).create(UpdatesApi::class.java)
    }

}
