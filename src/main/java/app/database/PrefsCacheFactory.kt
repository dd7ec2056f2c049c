/*
 * Creates PartsPreferences backed by the preferences instance the Koin scope resolves for the
 * constructor's parameter type; definition parameters are ignored.
 */
package app.database

import app.prefs.PartsPreferences
import org.koin.core.scope.Scope

object PrefsCacheFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, PartsPreferences> {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): PartsPreferences {
        return PartsPreferences(preferences = scope.get())
    }

}
