/*
 * Switches synchronization between a repeating foreground task and a WorkManager job as activities
 * change state. The callbacks share the scheduler's foregroundSyncFuture and executor. A start
 * cancels background and pending work and schedules foreground runs. A pause cancels the
 * foreground run and enqueues the periodic background job, and a stop only cancels pending tasks.
 */
package app.sync.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import app.di4.BackgroundSyncScheduler
import java.util.concurrent.TimeUnit

/**
 * [Application.ActivityLifecycleCallbacks] implementation responsible for user application callbacks
 * on application in foreground state
 */
class SyncLifecycleCallbacks constructor(private val syncManager: BackgroundSyncScheduler) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        // KEEP leaves an already enqueued BACKGROUND_SYNC job in place, so repeated pauses do not
        // reset its period.
        syncManager.run {
            // Stop the foreground sync
            foregroundSyncFuture?.cancel(true)
            // onActivityResumed reads this null to know the foreground sync must be restarted.
            foregroundSyncFuture = null
            // purge removes cancelled tasks from the executor's queue instead of leaving them
            // there until their delay elapses.
            executor.purge()
            // Schedule the background sync
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "BACKGROUND_SYNC",
                    ExistingPeriodicWorkPolicy.KEEP,
                    backgroundSyncWorkRequest
                )
        }
    }

    override fun onActivityStarted(activity: Activity) {
        syncManager.run {
            cancelBackgroundSync()
            cancelPendingTask()
            // An initial delay of 0 runs a sync at once. For example, a foregroundOutbound of 15
            // then repeats it every 15 minutes.
            foregroundSyncFuture = executor.scheduleAtFixedRate(
                foregroundSyncRunnable,
                0L,
                syncConfig.foregroundOutbound.toLong(),
                TimeUnit.MINUTES
            )
        }
    }

    override fun onActivityStopped(activity: Activity): Unit = syncManager.run {
        cancelPendingTask()
    }

    // NOOP
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    // NOOP
    override fun onActivityDestroyed(activity: Activity) {}

    // Restarts the foreground sync if a pause stopped it and no start followed
    override fun onActivityResumed(activity: Activity) {
        if (syncManager.foregroundSyncFuture == null) onActivityStarted(activity)
    }

    // NOOP
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

}
