/*
 * Backs RunningStateProvider with SharedPrefsRunningStateStore over the SharedPreferences single;
 * as a factory it returns a new store per request, all over that same preferences object.
 */
package app.database

import android.content.SharedPreferences
import app.bootstrap.SharedPrefsRunningStateStore
import app.core.port.RunningStateProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreferencesStoreFactory : Function2<Scope, DefinitionParameters, RunningStateProvider> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SharedPrefsRunningStateStore {
        val preferences = p1.get<SharedPreferences>()
        return SharedPrefsRunningStateStore(preferences)
    }
}
