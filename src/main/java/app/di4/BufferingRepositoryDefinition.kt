package app.di4

import app.monitoring.datasource.MonitoringRemoteDataSource
import v0.a.c.n.Scope

/**
 * Builds a MonitoringRemoteDataSource from one dependency resolved from the scope.
 */
val BufferingRepositoryDefinition: Scope.(v0.a.c.k.a) -> MonitoringRemoteDataSource = {
    MonitoringRemoteDataSource(get())
}
