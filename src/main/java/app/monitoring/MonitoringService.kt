/*
 * Reports device state to a remote monitoring backend through MonitoringRemoteDataSource.
 * createMonitoringData builds a snapshot from the location provider, the first active task and
 * system info. sendMonitoringData first runs a version check for the device and posts that
 * snapshot only when the check succeeds. A 404 on that check instead calls postAppInfo, which
 * registers the app and then posts a snapshot itself. Exceptions go through
 * ErrorRegistry.handleErrorOrThrow, and only a failure of the first remote call in each flow
 * reaches the returned Result.
 */
package app.monitoring

import app.common.Result
import app.core.port.Clock
import app.core.port.LocationDefaults
import app.core.port.LocationProvider
import app.core.port.ProgressState
import app.monitoring.datasource.MonitoringRemoteDataSource
import app.monitoring.datasource.TaskDaoHolder
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaApiException
import com.evteren.commonDomain.error.FsaError
import com.evteren.synchronization.monitoring.entity.AppInfo
import com.evteren.synchronization.monitoring.entity.MonitoringData
import com.evteren.synchronization.monitoring.entity.VersionInfo
import java.time.ZonedDateTime

class MonitoringService(
    private val remoteDataSource: MonitoringRemoteDataSource,
    private val systemInfoProvider: Clock,
    private val networkStateProvider: ProgressState,
    private val locationProvider: LocationProvider,
    private val activeTaskDataSource: TaskDaoHolder
) {

    suspend fun createMonitoringData(): MonitoringData {
        // When the provider returns no data, LocationDefaults.INVALID supplies the coordinates, so
        // a snapshot is still built and sent.
        val location = locationProvider.getCurrentLocation().data ?: LocationDefaults.INVALID
        // First task whose state is active, if any
        val activeTask = activeTaskDataSource.taskDaoWrapper.getAllTasks().firstOrNull { it.state.isActive() }

        // locationTimestamp is the current time when the snapshot is built. connectionQuality
        // turns a retry count of 3 into the text "3 Kbps".
        return MonitoringData(
            latitude = location.lat.toFloat(),
            longitude = location.lng.toFloat(),
            locationTimestamp = ZonedDateTime.now().toInstant(),
            isGPSLocationEnabled = locationProvider.isWithinRange(),
            isNetworkLocationEnabled = locationProvider.isAccurate(),
            isLocationGranted = locationProvider.hasPermission(),
            ticketId = activeTask?.ticketId,
            ticketFSAStatus = activeTask?.state?.stateEnumeration?.name,
            osVersion = systemInfoProvider.getOsVersion(),
            batteryLevel = systemInfoProvider.batteryLevel,
            connectionQuality = "${networkStateProvider.getRetryCount()} Kbps"
        )
    }

    suspend fun postAppInfo(): Result<Unit> {
        val appInfoResult = try {
            val appInfo = AppInfo(
                applicationName = "FieldServiceApp3Android",
                versionNumber = systemInfoProvider.getVersionPrefix(),
                mac = systemInfoProvider.getAndroidId(),
                modelName = systemInfoProvider.getDeviceModel()
            )

            remoteDataSource.postAppInfo(appInfo)
            Result.Success(Unit)
        } catch (e: Exception) {
            // Whatever handleErrorOrThrow returns is wrapped as the Failure, and the early return
            // below then skips the monitoring post.
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        if (appInfoResult !is Result.Success) {
            return appInfoResult
        }
        try {
            val monitoringDataItem = createMonitoringData()
            remoteDataSource.postMonitoringData(monitoringDataItem)
        } catch (e: Exception) {
            // Errors from the snapshot post go to the handler but never change the result, so a
            // failed post still returns Success.
            ErrorRegistry.handleErrorOrThrow(e)
        }
        return appInfoResult
    }

    suspend fun sendMonitoringData(): Result<Unit> {
        val monitoringDataResult = try {
            val appVersion = systemInfoProvider.getVersionPrefix()
            val deviceId = systemInfoProvider.getAndroidId()
            val verInfo = VersionInfo(
                versionNumber = appVersion
            )
            remoteDataSource.checkVersionForDevice(deviceId, "FieldServiceApp3Android", verInfo)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        // Every failed check returns early, so no snapshot is posted here. On the 404 path,
        // postAppInfo posts one after registering the app.
        if (monitoringDataResult is Result.Failure) {
            try {
                val error = monitoringDataResult.error
                // A 404 from the version check leads to posting the app info
                if (error is FsaError.ServerError
                    && (error.originalException as? FsaApiException)?.code == 404
                ) {
                    // The Result of postAppInfo is discarded, and the version-check Failure is
                    // still returned below.
                    postAppInfo()
                }
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
            return monitoringDataResult
        }
        try {
            val monitoringDataItem = createMonitoringData()
            remoteDataSource.postMonitoringData(monitoringDataItem)
        } catch (e: Exception) {
            // A failed snapshot post is handled here, but the Success from the version check is
            // still returned.
            ErrorRegistry.handleErrorOrThrow(e)
        }
        return monitoringDataResult
    }
}
