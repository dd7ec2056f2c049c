package app.address

import app.dao.CountryConfigurationDao
import org.koin.core.scope.Scope

/**
 * Wraps the resolved ProfileQueries in a new CountryConfigurationDao per invocation.
 */
object ServiceFactorySix : (Scope, org.koin.core.parameter.DefinitionParameters) -> CountryConfigurationDao {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): CountryConfigurationDao =
        CountryConfigurationDao(scope.get<ProfileQueries>(ProfileQueries::class, null, null))
}
