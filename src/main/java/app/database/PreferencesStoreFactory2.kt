/*
 * Builds a DatabaseProvider whose database is looked up on first access rather than at
 * construction, while its SharedPreferences are resolved immediately from the same scope.
 */
package app.database

import app.bootstrap.DatabaseProvider
import org.koin.core.scope.Scope

internal object PreferencesStoreFactory2 : Function2<Scope, org.koin.core.parameter.DefinitionParameters, DatabaseProvider> {
    override fun invoke(scope: Scope, it: org.koin.core.parameter.DefinitionParameters): DatabaseProvider {
        return DatabaseProvider(database = lazy(LazyThreadSafetyMode.NONE, LazyPartDbLookup (scope = scope,qualifier = null,parameters = null)), sharedPreferences = scope.get())
    }

}
