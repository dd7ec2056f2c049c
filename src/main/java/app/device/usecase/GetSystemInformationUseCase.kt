/*
 * Builds a DeviceInformation for the current user. It first runs the user lookup use case, and a
 * failure there is returned unchanged. On success, it reads the version values from the
 * Clock-typed provider, the region from the default locale and the current time, then combines
 * them with the user's username. Exceptions thrown while building the snapshot are turned into a
 * failure result.
 */
package app.device.usecase

import app.common.Result
import app.core.port.Clock
import app.device.model.DeviceInformation
import app.usecase.GetUserByResourceIdUseCase
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.User
import com.evteren.commonDomain.error.ErrorRegistry
import java.time.ZonedDateTime
import java.util.Locale

class GetSystemInformationUseCase(
    private val systemInfoProvider: Clock,
    private val getUserUseCase: GetUserByResourceIdUseCase,
) : NoParamsUseCase<DeviceInformation>() {

    override suspend fun run(): Result<DeviceInformation> = when (val result = getUserUseCase.run()) {
        is Result.Failure -> result
        is Result.Success -> try {
            Result.Success(createDeviceInformation(result.data))
        } catch (e: Exception) {
            // Only exceptions from createDeviceInformation reach here; handleErrorOrThrow either
            // maps them to an error for the failure or rethrows.
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    private fun createDeviceInformation(user: User): DeviceInformation {
        val appVersion = systemInfoProvider.getVersion()
        val mobileVersion = systemInfoProvider.getOsVersion()
        // Country name of the default locale, rendered in the default display language; for
        // example, an en_US default gives "United States".
        val region = Locale.getDefault().displayCountry
        val firmware = systemInfoProvider.getOsVersion()
        val lastSync = ZonedDateTime.now()

        return DeviceInformation(
            appVersion = appVersion,
            mobileVersion = mobileVersion,
            deviceRegion = region,
            firmware = firmware,
            lastSync = lastSync,
            userName = user.username
        )
    }
}
