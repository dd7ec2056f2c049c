/*
 * A Koin definition that ignores its scope and parameters and always returns the single
 * AppModules.appScope, creating it on the first call.
 */
package app.bootstrap

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ScopeDataSourceFactory: Function2<Scope, DefinitionParameters, CoroutineScope> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CoroutineScope {
        return AppModules.appScope.value
    }
}
