/*
 * Runnable that starts a foreground sync: it logs the start, asks the held BackgroundSyncScheduler
 * for a request, and enqueues that request with WorkManager as unique work named "SYNC".
 */
package app.di4;

import app.core.entity.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.ExistingWorkPolicy;
import androidx.work.impl.WorkManagerImpl;

public final class ForegroundSyncRunnable implements Runnable {
    public final BackgroundSyncScheduler scheduler;

    public ForegroundSyncRunnable(BackgroundSyncScheduler backgroundSyncScheduler) {
        this.scheduler = backgroundSyncScheduler;
    }

    @Override
    public final void run() {
        BackgroundSyncScheduler backgroundSyncScheduler = this.scheduler;
        Intrinsics.checkNotNullParameter(backgroundSyncScheduler, "this$0");
        AppLogger.forest.info("Foreground sync process started");
        // Under KEEP, while unfinished work named "SYNC" is queued or running, this new request is
        // dropped and the existing work goes on.
        WorkManagerImpl.getInstance(backgroundSyncScheduler.getContext()).enqueueUniqueWork("SYNC", ExistingWorkPolicy.KEEP, backgroundSyncScheduler.createForegroundSyncRequest(9998));
    }
}
