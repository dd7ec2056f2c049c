/*
 * Callback for the user configuration fetch that copies the fetched sync intervals onto the
 * scheduler.
 */
package app.di4

import app.common.Result
import com.evteren.remoteconfiguration.domain.entity.SyncIntervals
import com.evteren.remoteconfiguration.domain.entity.UserConfiguration

class SyncIntervalsUpdater(private val scheduler: BackgroundSyncScheduler) : (Result<*>) -> Unit {
    override fun invoke(userResult: Result<*>) {
        // The cast throws for non-null data of another type. Null data, appConfig or syncIntervals
        // falls back to default SyncIntervals().
        val configuration: UserConfiguration? = userResult.data as UserConfiguration?
        val intervals = configuration?.appConfig?.syncIntervals
        scheduler.intervals = intervals ?: SyncIntervals()
    }
}
