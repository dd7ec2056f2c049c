/*
 * Koin definition that gathers five dependencies by type and assembles a MonitoringService.
 */
package app.di4

import app.core.port.Clock
import app.core.port.LocationProvider
import app.core.port.ProgressState
import app.monitoring.MonitoringService
import app.monitoring.datasource.MonitoringRemoteDataSource
import app.monitoring.datasource.TaskDaoHolder
import org.koin.core.definition.Definition

/**
 * Local names do not match the parameters they fill. The ProgressState goes to
 * networkStateProvider, the Clock to systemInfoProvider and the TaskDaoHolder to
 * activeTaskDataSource, and named arguments fix these pairings.
 */
val SyncConfigFactory: Definition<MonitoringService>
        = { val locationProvider = get < LocationProvider >()
    val networkStateProvider = get<ProgressState>()
    val systemInfoProvider = get<Clock>()
    val remoteDataSource = get<MonitoringRemoteDataSource>()
    val localDataSource = get<TaskDaoHolder>()

    MonitoringService (
        remoteDataSource = remoteDataSource ,
        systemInfoProvider = systemInfoProvider ,
        networkStateProvider = networkStateProvider ,
        locationProvider = locationProvider ,
        activeTaskDataSource = localDataSource
    )
}
