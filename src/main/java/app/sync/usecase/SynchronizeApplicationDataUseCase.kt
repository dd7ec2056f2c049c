/*
 * Synchronizes app data: it starts a monitoring upload, flushes buffered updates, and only after a
 * successful flush records the sync time and refreshes appointments and parts. Each follow-up step
 * has its own catch that hands errors to ErrorRegistry, so if the registry handles a failure
 * instead of rethrowing it, the next step still runs. The caller always gets the flush result.
 */
package app.sync.usecase

import app.common.Result
import app.core.port.SyncRepository
import app.monitoring.MonitoringService
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.error.ErrorRegistry
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("TooGenericExceptionCaught")
class SynchronizeApplicationDataUseCase(
    private val monitoringService: MonitoringService,
    private val bufferingRepository: SyncRepository,
    private val saveSyncTimeUseCase: SaveSyncTimeUseCase,
    private val refreshAppointmentsUseCase: RefreshAppointmentsUseCase,
    private val refreshPartsUseCase: RefreshPartsUseCase,
) : NoParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        // Monitoring data is sent in the background, the sync does not wait for it
        CoroutineScope(backgroundContext).launch {
            monitoringService.sendMonitoringData()
        }
        val result = bufferingRepository.flushUpdates()

        if (result is Result.Success) {
            try {
                // The time is taken only after the flush succeeds, so it marks when pending
                // updates were last pushed.
                val newSyncTime = ZonedDateTime.now()
                saveSyncTimeUseCase.run(SaveSyncTimeUseCase.Params(newSyncTime))
            } catch (exception: Exception) {
                ErrorRegistry.handleErrorOrThrow(exception)
            }

            try {
                refreshAppointmentsUseCase.run()
            } catch (exception: Exception) {
                ErrorRegistry.handleErrorOrThrow(exception)
            }
        }

        // The parts refresh also runs only on success, and its outcome never replaces the returned
        // flush result.
        return when (result) {
            is Result.Success -> {
                try {
                    refreshPartsUseCase.run()
                } catch (exception: Exception) {
                    ErrorRegistry.handleErrorOrThrow(exception)
                }
                result
            }

            is Result.Failure -> result
        }
    }

}
