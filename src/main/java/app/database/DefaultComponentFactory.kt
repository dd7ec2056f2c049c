/*
 * Supplies Koin with a new UserConfigurationStorage, built with no arguments, on each invocation,
 * ignoring both the scope and the definition parameters.
 */
package app.database

import app.bootstrap.UserConfigurationStorage
import org.koin.core.scope.Scope

object DefaultComponentFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, UserConfigurationStorage> {
    override fun invoke(scope: Scope, provider: org.koin.core.parameter.DefinitionParameters): UserConfigurationStorage {
        return UserConfigurationStorage()
    }

}
