/*
 * Writes a log entry to local storage and then queues it for upload. LogStore turns each LogEntry
 * into a LogEntity and inserts it through LogLocalDataSource. It then copies the fields into a
 * LogDTO, wraps that in a SyncLogItem and hands it to the buffering SyncRepository. The local
 * insert must succeed before anything is queued.
 */
package app.log

import app.common.Result
import app.core.entity.LogEntry
import app.core.port.SyncRepository
import app.log.local.LogLocalDataSource
import app.log.repository.LogRepository
import app.log.sync.SyncLogItem
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.db.entity.LogEntity
import com.evteren.db.entity.toEntity
import com.evteren.featureLogData.entity.LogDTO

class LogStore (
    private val logLocalDataSource: LogLocalDataSource,
    private val bufferingRepository: SyncRepository
): LogRepository {
    /**
     * If the insert throws, the method returns a Failure and nothing is queued. Otherwise it
     * returns Success after handing the item to saveUpdate.
     */
    override suspend fun add(logEntry: LogEntry): Result<Unit> {

        val entity: LogEntity = logEntry.toEntity()

        // Any insert exception goes through ErrorRegistry.handleErrorOrThrow, and its result is
        // returned at once as a Failure.
        val logLocal: Result<LogEntity> = try {
            val entity: LogEntity = logLocalDataSource.insertLog(logEntry.toEntity())
            Result.Success(entity)
        } catch (e: Exception) {
            val error = ErrorRegistry.handleErrorOrThrow(e)
            return Result.Failure(error)
        }

        // The DTO is filled from the converted entity. A null sequenceId is sent as 0, so a new
        // entry without one posts sequenceId 0.
        val logDto = LogDTO(
            applicationName = entity.applicationName,
            appVersion = entity.appVersion,
            osVersion = entity.osVersion,
            deviceModel = entity.deviceModel,
            deviceType = entity.deviceType,
            environment = entity.environment,
            engineerName = entity.engineerName,
            userId = entity.userId,
            source = entity.source,
            logGroup = entity.logGroup,
            level = entity.type.value,
            message = entity.message,
            stackTrace = entity.stackTrace,
            created = entity.created.toInstant(),
            location = entity.location,
            sequenceId = entity.sequenceId ?: 0,
        )

        // Only a locally stored log is queued for sync; a failed insert has already been returned to the caller.
        if (logLocal is Result.Success) {
            bufferingRepository.saveUpdate(SyncLogItem(logDto))
        }


        // Success once the insert has happened, whether or not the queuing step did.
        return Result.Success(Unit)
    }
}
