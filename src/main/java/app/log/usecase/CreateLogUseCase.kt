/*
 * Assembles a LogEntry for an incoming log item by combining it with the current user, the current
 * location and device and app details from the injected Clock. The user lookup runs first, and its
 * failure is returned unchanged. Location is fetched only after a user is found.
 */
package app.log.usecase

import app.common.Result
import app.common.Result.Failure
import app.common.Result.Success
import app.core.entity.LogEntry
import app.core.port.Clock
import app.core.port.LocationProvider
import app.log.entity.LogItem
import app.usecase.GetUserByResourceIdUseCase
import app.usecase.UseCase
import com.evteren.commonDomain.entity.User
import com.evteren.commonDomain.error.ErrorRegistry
import java.time.ZonedDateTime

/**
 * Builds a [LogEntry] from the incoming [LogItem] and implicit runtime context.
 */
class CreateLogUseCase(
    private val systemInfoProvider: Clock,
    private val getUserUseCase: GetUserByResourceIdUseCase,
    private val locationProvider: LocationProvider
) : UseCase<LogEntry, CreateLogUseCase.Params>() {

    /**
     * Use Case Params
     */
    data class Params(val log: LogItem)

    override suspend fun run(params: Params): Result<LogEntry> {
        /**
         * A failed user lookup ends the method here, so the location provider is not queried.
         */
        val userResult = getUserUseCase.run()
        val user =  when(userResult){
            is Failure -> return userResult
            is Success -> userResult.data
        }

        val locationResult = locationProvider.getCurrentLocation()

        /**
         * The location is stored in the entry as text, whatever type the provider's data has.
         */
        val location = locationResult.data.toString()

        /**
         * Only exceptions from building the entry are caught here. They are wrapped in Failure
         * after passing through ErrorRegistry.
         */
        return try {
            Success(buildLog(params.log, user,location))
        } catch (e: Exception) {
            Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    /**
     * The arguments are positional, so their order must match the LogEntry constructor. A null
     * source falls back to the app name. The timestamp is taken when the entry is built.
     */
    private fun buildLog(
        log: LogItem,
        user: User,
        location: String
    ) = LogEntry(
        systemInfoProvider.appName,
        systemInfoProvider.getVersion(),
        systemInfoProvider.getOsVersion(),
        systemInfoProvider.getDeviceModel(),
        systemInfoProvider.getDeviceType(),
        systemInfoProvider.getEnvironment(),
        user.username,
        user.resourceId.toString(),
        log.source ?: systemInfoProvider.appName,
        log.group,
        log.type,
        log.message,
        log.stackTrace,
        ZonedDateTime.now(),
        location
    )
}
