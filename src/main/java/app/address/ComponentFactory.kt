/*
 * Builds a UserSyncDaos for Koin by resolving eight dependencies from the given scope and passing
 * them on in a fixed order. Each lookup uses no qualifier and no parameters, so it gets the
 * default definition for that class. If any class is not registered, Koin throws and nothing is
 * built.
 */
package app.address

import app.dao.AddressDataResourceDao
import app.dao.CountryConfigurationDao
import app.dao.UserDao
import app.db.wrapper.UserSyncDaos
import org.koin.core.scope.Scope

object ComponentFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> UserSyncDaos {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): UserSyncDaos {
        val userDao = scope.get<UserDao>(UserDao::class, null, null)
        val countryConfigurationDao = scope.get<CountryConfigurationDao>(CountryConfigurationDao::class, null, null)
        val addressDataResourceDao = scope.get<AddressDataResourceDao>(AddressDataResourceDao::class, null, null)
        val skillQueries = scope.get<NameRepository>(NameRepository::class, null, null)
        val groupQueries = scope.get<CommentQueries>(CommentQueries::class, null, null)
        val availabilityQueries = scope.get<UserProfileStore>(UserProfileStore::class, null, null)
        val startEndLocationQueries = scope.get<SignatureRepository>(SignatureRepository::class, null, null)
        val pudoQueries = scope.get<ServiceRepository>(ServiceRepository::class, null, null)
        // The arguments are positional, so the order, not the local names, decides which slot each
        // value fills.
        return UserSyncDaos(
            userDao,
            countryConfigurationDao,
            addressDataResourceDao,
            skillQueries,
            groupQueries,
            availabilityQueries,
            startEndLocationQueries,
            pudoQueries
        )
    }
}
