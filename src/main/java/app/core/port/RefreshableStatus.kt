package app.core.port

import app.common.Result

interface RefreshableStatus {
    /**
     * Unlike ProgressState.isReady, this is Result-wrapped, so reading it can fail.
     */
    val isReady: Result<Boolean>
    fun reset()
}
