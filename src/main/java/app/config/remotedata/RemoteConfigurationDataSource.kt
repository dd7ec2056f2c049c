/*
 * Supplies the user configuration as a Retrofit Response without calling the network.
 * getConfiguration wraps defaultConfiguration in a 200 OK success response built on a localhost
 * request, and the repository's remote path then receives these default values.
 */
package app.config.remotedata

import com.evteren.remoteconfiguration.data.entity.AppConfigDto
import com.evteren.remoteconfiguration.data.entity.SyncIntervalsDto
import com.evteren.remoteconfiguration.data.entity.UserConfigurationDto
import com.evteren.remoteconfiguration.data.entity.UserSettingsDto
import okhttp3.Protocol
import okhttp3.Request
import retrofit2.Response

class RemoteConfigurationDataSource {

    // Stub: no endpoint is called, the default configuration is returned as a successful response
    suspend fun getConfiguration() = Response.success(
        defaultConfiguration,
        okhttp3.Response.Builder().code(200)
            .message("OK")
            .protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://localhost/").build())
            .build()
    )

    /**
     * The property initializer runs at construction, before getConfiguration can be called; its
     * values repeat UserConfigurationCache's default.
     */
    val defaultConfiguration: UserConfigurationDto =
        UserConfigurationDto(
            id = 1,
            userSettings = UserSettingsDto(
                workingDayLength = 8.0,
                overtimePerDay = 2.0
            ),
            appConfig = AppConfigDto(
                syncIntervals = SyncIntervalsDto(2.0, 2.0, 2.0, 2.0)
            ),
            projectsConfig = listOf(),
            optionalFeatures = listOf()
        )
}
