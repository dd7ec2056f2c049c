/*
 * Produces the TicketReportingApi proxy from the Retrofit registered as authorizedRetrofit. Each
 * invocation calls create and returns a new proxy object, while the underlying Retrofit comes from
 * the scope.
 */
package app.di5

import app.sync.api.TicketReportingApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ReportApiProvider : (Scope, DefinitionParameters) -> TicketReportingApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TicketReportingApi {
        return scope.get<Retrofit>(named("authorizedRetrofit")).create(TicketReportingApi::class.java)
    }
}
