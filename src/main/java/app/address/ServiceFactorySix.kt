package app.address

import app.dao.CountryConfigurationDao
import v0.a.c.n.a as Scope

/**
 * Wraps the resolved CountryConfigurationQueries in a new CountryConfigurationDao per invocation.
 */
object ServiceFactorySix : (Scope, v0.a.c.k.a) -> CountryConfigurationDao {
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): CountryConfigurationDao =
        CountryConfigurationDao(scope.a<CountryConfigurationQueries>(CountryConfigurationQueries::class, null, null))
}
