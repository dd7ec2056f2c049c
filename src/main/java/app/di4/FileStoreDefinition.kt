package app.di4

import app.sync.lifecycle.SyncLifecycleCallbacks
import v0.a.c.n.Scope

/**
 * Builds SyncLifecycleCallbacks from one dependency resolved from the scope.
 */
val FileStoreDefinition: Scope.(v0.a.c.k.a) -> SyncLifecycleCallbacks = {
    SyncLifecycleCallbacks(get())
}
