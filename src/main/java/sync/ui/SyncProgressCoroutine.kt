/*
 * Turns the count of pending items read from getSyncProgressUseCase into a percentage in the view
 * state, looping until the calling coroutine is cancelled.
 */
package sync.ui

import app.common.Result
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.featureSynchronizationUi.SynchronizationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.ui.viewmodel.setState

// Polls the pending count every 100 ms while the scope's job is active and publishes the progress.
suspend fun CoroutineScope.runSyncProgress(viewModel: SynchronizationViewModel) {
    // -1 marks that no count has been read yet; the first successful read becomes the baseline.
    var pending: Long = -1
    while (true) {
        val currentJob = coroutineContext[Job]
        if (currentJob == null || currentJob.isActive) {
            if (pending == -1L) {
                viewModel.setState {
                    // Progress starts at 0 until the first count has been read.
                    copy(
                        syncProgress = 0
                    )
                }
            }
            when (val result = viewModel.getSyncProgressUseCase.run()) {
                is Result.Success -> {
                    try {
                        val diff = (result.data as Number).toLong()
                        if (pending == -1L) {
                            pending = diff
                        }
                        // A zero baseline means nothing was pending, so progress is full;
                        // otherwise, with a baseline of 200 and 50 left, (200 - 50) * 100 / 200 =
                        // 75.
                        val progress = if (pending == 0L) {
                            100
                        } else {
                            ((pending - diff) * 100 / pending).toInt()
                        }
                        viewModel.setState {
                            copy(
                                syncProgress = progress
                            )
                        }
                    } catch (e: Exception) {
                        ErrorRegistry.handleErrorOrThrow(e)
                    }
                }
                is Result.Failure -> {}
            }

            // A failed read leaves progress unchanged and is retried after this pause;
            // cancellation during the delay ends the loop with a CancellationException.
            delay(100)
        } else {
            break
        }
    }
}
