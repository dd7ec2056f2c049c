/*
 * Wraps a captured Koin scope so that AppDatabase2 is fetched only when invoke runs, which makes
 * it usable as a lazy initializer.
 */
package app.database

import app.address.AppDatabase2
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

 internal class LazyPartDbLookup(private val scope: Scope,qualifier: Qualifier?,
                        parameters: (() -> org.koin.core.parameter.DefinitionParameters)?) : Function0<AppDatabase2> {
    override fun invoke(): AppDatabase2 {
        return scope.get()
    }

}
