/*
 * Koin definition building TimelogRemoteDataSource, resolving its TimelogApi from the current
 * scope.
 */
package app.di4

import app.data.source.TimelogRemoteDataSource
import org.koin.core.scope.Scope

val TimelogRemoteDataSourceDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> TimelogRemoteDataSource = {
    TimelogRemoteDataSource(get())
}
