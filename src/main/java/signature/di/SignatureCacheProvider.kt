/*
 * Supplies repositoryModule's single SignatureDaoHolder by wrapping the SignatureRepository from
 * app.dao. That type is not the app.core.port SignatureRepository the other providers use.
 */
package signature.di

import app.dao.SignatureRepository
import app.signature.data.datasource.SignatureDaoHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignatureCacheProvider : (Scope, DefinitionParameters) -> SignatureDaoHolder {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignatureDaoHolder {
        return SignatureDaoHolder(scope.get<SignatureRepository>())
    }
}
