package app.core.common.port

import app.common.Result

/**
 * Stores whether the app has completed its first run.
 */
interface FirstRunRepository {
    /**
     * A failure here means the flag is unknown, which is distinct from Success(false).
     */
    fun isFirstRun(): Result<Boolean>
    fun setFirstRunCompleted(): Result<Unit>
}
