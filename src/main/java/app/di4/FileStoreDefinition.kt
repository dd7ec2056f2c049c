/*
 * Koin definition building SyncLifecycleCallbacks with one dependency resolved from the scope.
 */
package app.di4

import app.sync.lifecycle.SyncLifecycleCallbacks
import org.koin.core.scope.Scope

val FileStoreDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> SyncLifecycleCallbacks = {
    SyncLifecycleCallbacks(get())
}
