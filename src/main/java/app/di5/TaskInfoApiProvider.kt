package app.di5

import app.sync.api.TicketInfoApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object TaskInfoApiProvider : (Scope, DefinitionParameters) -> TicketInfoApi {
    override
    /**
     * Each call creates a new Retrofit proxy for TicketInfoApi from the authorizedRetrofit instance.
     */
    fun invoke(scope: Scope, parameters: DefinitionParameters): TicketInfoApi = scope.get<Retrofit>(named("authorizedRetrofit")).create(
        TicketInfoApi::class.java
    )
}
