/*
 * Reads the running state from shared preferences on each access and falls back to NONE when the
 * key is missing. A stored name that is not a RunningState constant makes valueOf throw
 * IllegalArgumentException.
 */
package app.bootstrap

import android.content.SharedPreferences
import app.core.port.RunningStateProvider
import com.evteren.commonDomain.entity.RunningState

class SharedPrefsRunningStateStore(
    private val sharedPreferences: SharedPreferences
) : RunningStateProvider {
    override val state: RunningState get() {
        return RunningState.valueOf(sharedPreferences.getString("application_run_state", RunningState.NONE.name) ?: RunningState.NONE.name)
    }
}
