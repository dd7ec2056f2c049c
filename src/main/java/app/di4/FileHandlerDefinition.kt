package app.di4

import v0.a.c.n.Scope

/**
 * Both get() calls are resolved by their constructor parameter's type.
 */
val FileHandlerDefinition: Scope.(v0.a.c.k.a) -> BackgroundSyncScheduler = {
    BackgroundSyncScheduler(get(), get())
}
