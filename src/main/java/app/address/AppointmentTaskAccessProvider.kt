/*
 * Koin factory that builds a new SignatureRepository on every call, around the AddressServiceScope
 * resolved from the scope; it ignores the parameters.
 */
package app.address

import app.dao.SignatureRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppointmentTaskAccessProvider : (Scope, DefinitionParameters) -> SignatureRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignatureRepository =
        SignatureRepository(scope.get(AddressServiceScope::class, null, null))
}
