/*
 * Stores the single parts on/off flag in SharedPreferences under one key, defaulting to enabled
 * when nothing has been written. Both accessors wrap their call in a Result and turn an exception
 * into a Failure through ErrorRegistry.handleErrorOrThrow.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.common.Result
import app.core.port.ToggleState
import com.evteren.commonDomain.error.ErrorRegistry

class PartsPreferences(
    private val preferences: SharedPreferences
) : ToggleState {

    private val defaultValue = true

    override fun observeEnabled(): Result<Boolean> {
        return try {
            val value = preferences.getBoolean(KEY_ENABLED, defaultValue)
            Result.Success(value)
        } catch(e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    override fun setEnabled(enabled: Boolean): Result<Unit> {
        return try {
            // The core-ktx edit helper applies the change asynchronously by default.
            preferences.edit { putBoolean(KEY_ENABLED, enabled) }
            Result.Success(Unit)
        } catch(e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    private companion object {
        private const val KEY_ENABLED = "parts_shared_prefs"
    }
}
