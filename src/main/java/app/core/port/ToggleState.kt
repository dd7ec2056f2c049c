package app.core.port

import app.common.Result

interface ToggleState {
    fun observeEnabled(): Result<Boolean>
    /**
     * Setting can fail and reports that through Result, just as reading does.
     */
    fun setEnabled(state: Boolean): Result<Unit>
}
