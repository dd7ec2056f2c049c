/*
 * Koin definition building a BufferingLocalDataSource from the DAO resolved in the scope.
 */
package app.di4

import app.data.source.BufferingLocalDataSource
import org.koin.core.scope.Scope

val BufferingLocalDataSourceDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> BufferingLocalDataSource =
    {
        BufferingLocalDataSource(get())
    }
