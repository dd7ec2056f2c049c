/*
 * Tracks whether the first run has completed with one boolean preference. Reads and writes are
 * wrapped in Result, so caught exceptions become Failure values built by ErrorRegistry.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.common.Result
import app.core.common.port.FirstRunRepository
import com.evteren.commonDomain.error.ErrorRegistry

class FirstRunStore(private val preferences: SharedPreferences) : FirstRunRepository {

    override fun isFirstRun(): Result<Boolean> =
        try {
            // The default is true, so a missing key, as on a fresh install or after cleared data,
            // counts as a first run.
            Result.Success(preferences.getBoolean(FIRST_RUN, true))
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override fun setFirstRunCompleted(): Result<Unit> =
        try {
            preferences.edit {
                // After this write, isFirstRun returns Success(false) until the key is removed.
                putBoolean(FIRST_RUN, false)
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    companion object {
        private const val FIRST_RUN = "FIRST_RUN"
    }
}
