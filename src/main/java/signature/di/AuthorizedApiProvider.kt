/*
 * Builds the SignatureApi that networkModule shares as a single. It asks the Koin scope for the
 * Retrofit qualified "authorizedRetrofit" and has it create the interface implementation.
 */
package signature.di

import app.signature.data.api.SignatureApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AuthorizedApiProvider : (Scope, DefinitionParameters) -> SignatureApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignatureApi {
        return scope.get<Retrofit>(named("authorizedRetrofit")).create(SignatureApi::class.java)
    }
}
