/*
 * Declares the Retrofit endpoints for device monitoring. One POST registers a device, and two PUTs
 * update the device user and a device's app version. Each sends its argument as the request body
 * and expects an empty Response.
 */
package app.monitoring.remote

import com.evteren.synchronization.monitoring.entity.AppInfo
import com.evteren.synchronization.monitoring.entity.MonitoringData
import com.evteren.synchronization.monitoring.entity.VersionInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

interface MonitoringApi {

    @POST("mobile-task-gsl/engineer/device")
    suspend fun registerDevice(@Body appInfo: AppInfo): Response<Unit>

    @PUT("mobile-task-gsl/engineer/deviceUser")
    suspend fun updateDeviceUser(@Body monitoringData: MonitoringData): Response<Unit>

    /**
     * deviceId and appName fill the path segments. Retrofit URL-encodes path values by default, so
     * spaces or slashes in them are escaped.
     */
    @PUT("mobile-task-gsl/engineer/device/{deviceId}/appName/{appName}")
    suspend fun updateDeviceAppVersion(
        @Path("deviceId") deviceId: String,
        @Path("appName") appName: String,
        @Body versionInfo: VersionInfo,
    ): Response<Unit>
}
