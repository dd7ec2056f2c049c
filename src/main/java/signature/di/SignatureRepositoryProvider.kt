/*
 * Builds repositoryModule's single SignatureRemoteDataSource from the SignatureApi in
 * networkModule. This means the network module must be loaded before this data source is first
 * resolved.
 */
package signature.di

import app.signature.data.api.SignatureApi
import app.signature.data.datasource.SignatureRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignatureRepositoryProvider : (Scope, DefinitionParameters) -> SignatureRemoteDataSource {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignatureRemoteDataSource {
        return SignatureRemoteDataSource(scope.get<SignatureApi>())
    }
}
