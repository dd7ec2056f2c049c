/*
 * Reports readiness and a retry count, both read synchronously without Result.
 */
package app.core.port

interface ProgressState {
    fun isReady(): Boolean
    fun getRetryCount(): Int
}
