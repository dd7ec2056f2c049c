package app.address

import app.dao.CountryConfigurationDao
import app.dao.UserDao
import app.address.dao.UserProfileDao
import app.db.wrapper.UserSyncDaos
import v0.a.c.n.a as Scope

object ComponentFactory : (Scope, v0.a.c.k.a) -> UserSyncDaos {
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): UserSyncDaos {
        val userDao = scope.a<UserDao>(UserDao::class, null, null)
        val countryConfigurationDao = scope.a<CountryConfigurationDao>(CountryConfigurationDao::class, null, null)
        val nameRepository = scope.a<NameRepository>(NameRepository::class, null, null)
        val userProfileQueries = scope.a<UserProfileQueries>(UserProfileQueries::class, null, null)
        val userSettingsQueries = scope.a<UserSettingsQueries>(UserSettingsQueries::class, null, null)
        val signatureRepository = scope.a<SignatureRepository>(SignatureRepository::class, null, null)
        // Same lookup as userProfileQueries; passed as the wrapper's last argument, separately
        // from the fifth.
        val secondUserProfileQueries = scope.a<UserProfileQueries>(UserProfileQueries::class, null, null)
        val userProfileDao = scope.a<UserProfileDao>(UserProfileDao::class, null, null)
        // Positional: userProfileDao is third here though resolved seventh; the two
        // UserProfileQueries values share a type, so swapping compiles.
        return UserSyncDaos(
            userDao,
            countryConfigurationDao,
            userProfileDao,
            nameRepository,
            userProfileQueries,
            userSettingsQueries,
            signatureRepository,
            secondUserProfileQueries
        )
    }
}
