/*
 * Declares the suspending contract for persisting one log entry.
 */
package app.log.repository

import app.common.Result
import app.core.entity.LogEntry

interface LogRepository {
    suspend fun add(log: LogEntry): Result<Unit>
}
