package app.di5

import app.sync.api.TaskInfoApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object TaskInfoApiProvider : (Scope, DefinitionParameters) -> TaskInfoApi {
    override
    /**
     * Each call creates a new Retrofit proxy for TaskInfoApi from the authorizedRetrofit instance.
     */
    fun invoke(scope: Scope, parameters: DefinitionParameters): TaskInfoApi = scope.get<Retrofit>(named("authorizedRetrofit")).create(
        TaskInfoApi::class.java
    )
}
