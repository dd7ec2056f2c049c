/*
 * Constructs the SignatureRepositoryImpl that coreModule registers as SignatureRepository. It
 * combines the remote data source from repositoryModule with a SyncRepository passed as
 * bufferingRepository, and both are resolved from the scope when the single is first requested.
 */
package signature.di

import app.core.port.SyncRepository
import app.signature.data.datasource.SignatureRemoteDataSource
import app.signature.data.repository.SignatureRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignatureUseCaseProvider : (Scope, DefinitionParameters) -> SignatureRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignatureRepositoryImpl {
        return SignatureRepositoryImpl(
            signatureRemoteDataSource = scope.get<SignatureRemoteDataSource>(),
            bufferingRepository = scope.get<SyncRepository>(),
        )
    }
}
