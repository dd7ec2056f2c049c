package app.core.port

/**
 * Read-only to callers: no member here changes isReady or retryCount.
 */
interface ProgressState {
    val isReady: Boolean
    val retryCount: Int
}
