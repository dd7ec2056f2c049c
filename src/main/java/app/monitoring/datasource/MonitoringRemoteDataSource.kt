/*
 * Wraps each MonitoringApi call as a suspend function that returns nothing. Each one passes the
 * call's Response through unwrapBody, so callers learn the outcome only through that helper.
 */
package app.monitoring.datasource

import app.monitoring.remote.MonitoringApi
import app.ui.unwrapBody
import com.evteren.synchronization.monitoring.entity.AppInfo
import com.evteren.synchronization.monitoring.entity.MonitoringData
import com.evteren.synchronization.monitoring.entity.VersionInfo

class MonitoringRemoteDataSource constructor(private val api: MonitoringApi) {
    suspend fun postAppInfo(appInfo: AppInfo) {
        api.registerDevice(appInfo).unwrapBody()
    }

    suspend fun postMonitoringData(monitoringData: MonitoringData) {
        api.updateDeviceUser(monitoringData).unwrapBody()
    }

    /**
     * Despite its name, this sends versionInfo as a PUT for the given device and app name, and it
     * gives back no value to compare against.
     */
    suspend fun checkVersionForDevice(deviceId: String, appName: String, versionInfo: VersionInfo) {
        api.updateDeviceAppVersion(deviceId, appName, versionInfo).unwrapBody()
    }
}
