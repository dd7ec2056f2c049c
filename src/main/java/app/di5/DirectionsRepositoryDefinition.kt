/*
 * Builds the directions repository implementation from one dependency resolved from the scope.
 */
package app.di5

import app.data.repository.DirectionsRepositoryImpl
import org.koin.core.definition.Definition

val DirectionsRepositoryDefinition: Definition<DirectionsRepositoryImpl> =
    {
        DirectionsRepositoryImpl(get())
    }
