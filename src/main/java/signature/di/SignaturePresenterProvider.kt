/*
 * Serves factoryModule's SaveSignatureUseCase definition. It gives each new use case the shared
 * SignatureRepository from coreModule, and the definition parameters go unused.
 */
package signature.di

import app.core.port.SignatureRepository
import app.signature.usecase.SaveSignatureUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignaturePresenterProvider : (Scope, DefinitionParameters) -> SaveSignatureUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): SaveSignatureUseCase {
        return SaveSignatureUseCase(signatureRepository = scope.get<SignatureRepository>())
    }
}
