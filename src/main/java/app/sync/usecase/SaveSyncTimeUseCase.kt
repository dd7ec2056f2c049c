/*
 * Stores a sync time as text under one fixed key in the preferences held by PreferencesHolder,
 * returning success or an error result.
 */
package app.sync.usecase

import app.common.Result
import app.sync.buffering.PreferencesHolder
import app.usecase.UseCase
import com.evteren.commonDomain.error.ErrorRegistry
import java.time.ZonedDateTime

class SaveSyncTimeUseCase
    (
    private val synchronizationTimeHandler: PreferencesHolder,
) : UseCase<Any?, SaveSyncTimeUseCase.Params>() {

    override suspend fun run(params: Params): Result<*> {
        return saveSyncTime(params)
    }

    fun saveSyncTime(time: Params): Result<*> {
        try {
            synchronizationTimeHandler.apply {
                val sharedPreferences = preferences
                val editor = sharedPreferences.edit()
                // ZonedDateTime.toString keeps the offset and zone, so ZonedDateTime.parse can
                // read the stored text back.
                editor.putString("sync_time_key", time.date.toString())
                // apply writes asynchronously, so success means the edit was queued, not that it
                // reached disk.
                editor.apply()
            }
            return Result.Success(Unit)
        } catch (ex: Exception) {
            return Result.Failure(ErrorRegistry.handleErrorOrThrow(ex))
        }
    }

    data class Params(val date: ZonedDateTime)
}
