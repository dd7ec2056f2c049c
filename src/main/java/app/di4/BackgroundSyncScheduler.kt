/*
 * Builds WorkManager requests for a periodic background sync and for one-off foreground syncs.
 * Both kinds run SynchronizationWorker under a connected-network constraint and carry a sync id
 * and timestamp as input. Construction first starts the user configuration fetch, whose callback
 * writes intervals. It then derives the periodic request once from the intervals value current at
 * that moment. The pendingTask future and a shared runnable hold the foreground scheduling state.
 */
package app.di4

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.userconfig.usecase.FetchUserConfigurationUseCase
import com.evteren.remoteconfiguration.domain.entity.SyncIntervals
import com.evteren.synchronization.SynchronizationWorker
import java.time.ZonedDateTime
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class BackgroundSyncScheduler(
    context: Context,
    getUserConfigurationUseCase: FetchUserConfigurationUseCase
) {
    val userConfigUseCase = getUserConfigurationUseCase
    var context = context

    /**
     * Initializers and init blocks run in declaration order, so this callback receives this before
     * constraints, executor and intervals are initialized.
     */
    init {
        userConfigUseCase.execute(onResult = SyncIntervalsUpdater(this))
    }

    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    // Schedulers
    val executor = ScheduledThreadPoolExecutor(1)

    /**
     * This is the future that cancelPendingTask stops, and foregroundSyncFuture reads and writes
     * this same field.
     */
    var pendingTask: ScheduledFuture<*>? = null

    /**
     * The scheduled foreground sync is the pending task.
     */
    var foregroundSyncFuture: ScheduledFuture<*>?
        get() = pendingTask
        set(value) {
            pendingTask = value
        }

    var intervals = SyncIntervals()

    val workRequest: PeriodicWorkRequest

    val backgroundSyncWorkRequest: PeriodicWorkRequest
        get() = workRequest

    val syncConfig: SyncIntervals
        get() = intervals

    init {
        // With a platform minimum of 15 minutes, a configured 5 becomes 15 and 30 stays 30. Later
        // changes to intervals do not rebuild the request.
        val backgroundSyncMinutes = intervals.backgroundOutbound.toLong()

        // Never go below the platform's minimum periodic interval
        val validatedIntervalMinutes = if (
            abs(backgroundSyncMinutes) < abs(SyncConstants.MIN_BACKGROUND_INTERVAL_MINUTES)
        ) {
            SyncConstants.MIN_BACKGROUND_INTERVAL_MINUTES
        } else {
            backgroundSyncMinutes
        }
        // The first run is delayed one minute, and the id 9999 plus the construction-time
        // timestamp are fixed into the input of every periodic run.
        val request = PeriodicWorkRequest.Builder(
            SynchronizationWorker::class.java,
            validatedIntervalMinutes,
            TimeUnit.MINUTES
        )
            .setInputData(buildDataInput(9999, ZonedDateTime.now().toString()))
            .setInitialDelay(1, TimeUnit.MINUTES)
            .addTag("background_sync_tag")
            .setConstraints(constraints)
            .build()

        workRequest = request
    }

    /**
     * The periodic and foreground requests both use this key layout, so renaming a key changes the
     * input of both.
     */
    fun buildDataInput(
        syncId: Int,
        syncDate: String?
    ): Data {
        return Data.Builder()
            .putInt("sync_id", syncId)
            .putString("sync_date", syncDate)
            .build()
    }

    /**
     * JvmOverloads adds a Java overload that takes only syncId, and the default timestamp is taken
     * at call time.
     */
    @JvmOverloads
    fun createForegroundSyncRequest(
        syncId: Int,
        syncDate: ZonedDateTime = ZonedDateTime.now()
    ): OneTimeWorkRequest {
        // LINEAR backoff waits 10 seconds times the attempt count, so retries come after 10, 20
        // and 30 seconds.
        val request =
            OneTimeWorkRequest.Builder(SynchronizationWorker::class.java)
                .setInputData(
                    buildDataInput(
                        syncId = syncId,
                        syncDate = syncDate.toString()
                    )
                )
                .addTag("foreground_sync_tag")
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()

        return request
    }

    /**
     * This cancels only work enqueued elsewhere under the unique name BACKGROUND_SYNC, because
     * this class never enqueues workRequest.
     */
    fun cancelBackgroundSync(): Operation {
        val workManager = WorkManagerImpl.getInstance(context)
        return workManager.cancelUniqueWork("BACKGROUND_SYNC")
    }

    /**
     * cancel(true) interrupts a running task, and the call returns null when no task is pending.
     */
    fun cancelPendingTask() = pendingTask?.cancel(true)

    /**
     * This is created once, with this, during construction, and foregroundSyncRunnable returns the
     * same instance.
     */
    val syncRunnable: Runnable = ForegroundSyncRunnable(this)

    val foregroundSyncRunnable: Runnable
        get() = syncRunnable
}
