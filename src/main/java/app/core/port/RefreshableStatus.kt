/*
 * Readiness is read as Result<Boolean>, plus a reset that returns nothing.
 */
package app.core.port

import app.common.Result

interface RefreshableStatus {
    fun observeReady(): Result<Boolean>
    fun reset()
}
