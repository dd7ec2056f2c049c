/*
 * Koin definition building a PreferencesHolder with one dependency resolved from the scope.
 */
package app.di4

import app.sync.buffering.PreferencesHolder
import org.koin.core.scope.Scope

val SharedPreferencesDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> PreferencesHolder = {
    PreferencesHolder(get())
}
