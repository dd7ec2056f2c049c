package app.database

import app.bootstrap.UserConfigurationStorage
import org.koin.core.scope.Scope

object DefaultComponentFactory : Function2<Scope, v0.a.c.k.a, UserConfigurationStorage> {
    override fun invoke(scope: Scope, provider: v0.a.c.k.a): UserConfigurationStorage {
        // Builds a new UserConfigurationStorage on each call; it takes nothing from the scope.
        return UserConfigurationStorage()
    }

}
