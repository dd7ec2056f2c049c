/*
 * Keeps the onboarding readiness flag in SharedPreferences under one key.
 */
package app.onboarding.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.common.Result
import app.common.Result.Failure
import app.common.Result.Success
import app.core.port.RefreshableStatus
import com.evteren.commonDomain.error.ErrorRegistry

/**
 * Implementation of the [RefreshableStatus] contract for the Onboarding module.
 *
 * This class stores the onboarding flag using [SharedPreferences].
 */
class OnboardingPrefs(
    private val sharedPreferences: SharedPreferences,
) : RefreshableStatus {

    companion object {
        const val KEY = "onBoarding_shared_prefs"
    }

    /**
     * A missing key reads as true, so readiness holds until reset writes false. Read errors become
     * Failure through ErrorRegistry.
     */
    override fun observeReady(): Result<Boolean> = try {
        Success(sharedPreferences.getBoolean(KEY, true))
    } catch (e: Exception) {
        Failure(ErrorRegistry.handleErrorOrThrow(e))
    }

    /**
     * Writing false makes every later observeReady call report Success(false). The androidx edit
     * helper applies the change asynchronously by default.
     */
    override fun reset() {
        sharedPreferences.edit {
            putBoolean(KEY, false)
        }
    }
}
