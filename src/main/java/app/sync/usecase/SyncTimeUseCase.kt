/*
 * Reads the last sync time stored as text under sync_time_key and parses it as a ZonedDateTime.
 * When nothing is stored, it falls back to the current time.
 */
package app.sync.usecase

import app.common.Result
import app.sync.buffering.PreferencesHolder
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.error.ErrorRegistry
import java.time.ZonedDateTime

class SyncTimeUseCase constructor(private val synchronizationTimeHandler: PreferencesHolder) : NoParamsUseCase<ZonedDateTime>() {

    override suspend fun run(): Result<ZonedDateTime> {
        return try {
            val result = synchronizationTimeHandler.preferences.getString("sync_time_key", null)?.let {
                ZonedDateTime.parse(it)
            } ?: ZonedDateTime.now()
            Result.Success(result)
        } catch (e: Exception) {
            // A stored string that fails to parse lands here, and the result of
            // ErrorRegistry.handleErrorOrThrow becomes the Failure.
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }
}
