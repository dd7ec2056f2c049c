/*
 * Checks that SynchronizationWorker, built by hand and run through doWork after a real sign-in,
 * sends a fresh appointments sync and a resource-items request to the harness's backend and
 * reports success.
 */
package com.evteren.synchronization

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.evteren.fieldserviceapp.R
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness

@RunWith(RobolectricTestRunner::class)
class SynchronizationWorkerTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    /** The parameters WorkManager hands a worker (work-testing, which builds them, is not served here). */
    private fun parameters(): WorkerParameters {
        // One single-thread executor backs both the worker's background executor and WorkManager's
        // task executor.
        val executor = Executors.newSingleThreadExecutor()
        // The input holds sync_id 9998 and one tag with run attempt 0; both updaters throw, so a
        // worker that reports progress or asks to run in the foreground fails this test.
        return WorkerParameters(
            UUID.randomUUID(), Data.Builder().putInt("sync_id", 9998).build(), listOf("foreground_sync_tag"),
            WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
        )
    }

    @Test
    fun workerRunsTheSyncUseCase() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the next screen") { !app.shown(R.id.buttonLogin) }
        // Sign-in may already have synced, so sync requests are counted first and the worker must
        // add at least one more.
        val before = app.backend.requests().count { it.contains("appointments/sync") }
        val worker = SynchronizationWorker(RuntimeEnvironment.getApplication(), parameters())

        // background runs doWork on its own thread and idles the main looper until it returns, so
        // anything the worker posts to the main thread still runs.
        val result = app.background("the worker") { worker.doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        assertTrue(app.backend.requests().count { it.contains("appointments/sync") } > before)
        assertTrue(app.backend.requests().any { it.contains("resource-items/my-items") })
    }
}
