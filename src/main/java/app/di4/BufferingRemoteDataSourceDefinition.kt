/*
 * Koin definition building BufferingRemoteDataSource, resolving its API and upload repository from
 * the scope.
 */
package app.di4

import app.data.source.BufferingRemoteDataSource
import org.koin.core.scope.Scope

val BufferingRemoteDataSourceDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> BufferingRemoteDataSource =
    {
        BufferingRemoteDataSource(get(), get())
    }
