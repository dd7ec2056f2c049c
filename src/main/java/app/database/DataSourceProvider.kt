/*
 * Defers lookup of the BackgroundSyncScheduler: invoking it resolves the scheduler from the held
 * scope, and AuthorizedHttpClientFactory uses it as a lazy initializer.
 */
package app.database

import app.di4.BackgroundSyncScheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class DataSourceProvider(
    private val `$this$single`: Scope,
    qualifier: Qualifier?,
    parameters: Function0<DefinitionParameters>?
) : Function0<BackgroundSyncScheduler> {
    override fun invoke(): BackgroundSyncScheduler {
        return `$this$single`.get<BackgroundSyncScheduler>()
    }
}
