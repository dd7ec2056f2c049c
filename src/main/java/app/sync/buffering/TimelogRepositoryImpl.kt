/*
 * Marks a task as viewed by first buffering a timelog item locally and then trying to send it at
 * once. The state of the buffered entry afterwards records whether that immediate send succeeded.
 */
package app.sync.buffering

import app.common.Result
import app.core.port.SyncRepository
import app.core.port.TaskActionRepository
import app.data.source.TimelogRemoteDataSource
import app.sync.timelog.SyncTimelogItem
import com.evteren.commonDomain.error.ErrorRegistry
import java.util.UUID

/**
 * Timelog repository for app-sync buffering.
 * Only handles markTaskViewed functionality for timelog synchronization.
 */
class TimelogRepositoryImpl(
    private val timelogRemoteDataSource: TimelogRemoteDataSource,
    private val bufferingRepository: SyncRepository
) : TaskActionRepository {

    override suspend fun markTaskViewed(ticketId: UUID): Result<Unit> {
        // Phase 1: Buffer the timelog for synchronization
        val timeLogItem = SyncTimelogItem(ticketId)
        // A save failure is returned immediately, so nothing is sent without a local entry to
        // track it.
        val localId = when (val saveResult = bufferingRepository.saveUpdate(timeLogItem)) {
            is Result.Failure -> return saveResult
            is Result.Success -> saveResult.data
        }

        // Phase 2: Immediate synchronization attempt
        val sendResult = try {
            timelogRemoteDataSource.sendTimelog(ticketId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        // A failed send leaves the entry ready for a later sync, and a successful one marks it
        // sent. The caller gets the Result of that mark call, not of the send.
        return if(sendResult is Result.Failure) bufferingRepository.markReadyForSync(localId) else bufferingRepository.markSent(localId)
    }
}
