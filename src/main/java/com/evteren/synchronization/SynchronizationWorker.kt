/*
 * Runs application data synchronization as a WorkManager background job. The use case is injected
 * lazily through Koin, so it is resolved on first use inside doWork.
 */
package com.evteren.synchronization

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.common.logging.LogGroup
import app.core.entity.Timber
import app.sync.usecase.SynchronizeApplicationDataUseCase
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SynchronizationWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val synchronizeApplicationDataUseCase: SynchronizeApplicationDataUseCase by inject()

    @Suppress("TooGenericExceptionCaught")
    override suspend fun doWork(): Result = coroutineScope {
        try {
            synchronizeApplicationDataUseCase.run()
            Result.success()
        } catch (e: Exception) {
            Timber.e("Synchronization failed due to an exception:\n ", e, LogGroup.Sync)
            Result.failure()
        }
    }
}
