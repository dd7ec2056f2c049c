package app.di4

import app.sync.buffering.PreferencesHolder
import v0.a.c.n.Scope

/**
 * Builds a PreferencesHolder from the one dependency the scope resolves.
 */
val SharedPreferencesDefinition: Scope.(v0.a.c.k.a) -> PreferencesHolder = {
    PreferencesHolder(get())
}
