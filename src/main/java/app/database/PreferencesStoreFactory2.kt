package app.database

import app.bootstrap.DatabaseProvider
import org.koin.core.scope.Scope

internal object PreferencesStoreFactory2 : Function2<Scope, v0.a.c.k.a, DatabaseProvider> {
    override fun invoke(scope: Scope, it: v0.a.c.k.a): DatabaseProvider {
        // AppDatabase is wrapped in LazyPartDbLookup instead of being resolved here. Preferences
        // are resolved from the scope immediately.
        return DatabaseProvider(lazyObj = b.j.a.a.K2(LazyThreadSafetyMode.NONE, LazyPartDbLookup (scope = scope,qualifier = null,parameters = null)), preferences = scope.get())
    }

}
