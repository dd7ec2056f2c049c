/*
 * Koin definition building BackgroundSyncScheduler from two dependencies resolved in scope.
 */
package app.di4

import org.koin.core.scope.Scope

val FileHandlerDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> BackgroundSyncScheduler = {
    BackgroundSyncScheduler(get(), get())
}
