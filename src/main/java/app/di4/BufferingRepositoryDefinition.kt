/*
 * Koin definition building a MonitoringRemoteDataSource with one dependency resolved from the
 * scope.
 */
package app.di4

import app.monitoring.datasource.MonitoringRemoteDataSource
import org.koin.core.scope.Scope

val BufferingRepositoryDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> MonitoringRemoteDataSource = {
    MonitoringRemoteDataSource(get())
}
