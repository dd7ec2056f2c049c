/*
 * Keeps outgoing sync updates in a local buffer table and flushes them to a remote endpoint.
 * Updates are inserted, moved to PENDING, and flushUpdates reads up to 100 pending rows, splits
 * them into high-priority, status and log groups, and sends them: high-priority rows one at a
 * time, status rows in launched coroutines, and logs merged into one request. Each send moves a
 * row to SYNC_IN_PROGRESS, then deletes it on success or marks it SYNC_FAILED, and failed rows are
 * reset to PENDING before the flush ends. Local and remote errors go to
 * ErrorRegistry.handleErrorOrThrow and, when it returns, are wrapped in Result.Failure.
 */
package app.sync.buffering

import app.common.Result
import app.contract2.FileMetadata
import app.core.entity.LogCategory
import app.core.entity.logging.info
import app.core.entity.logging.verbose
import app.core.port.SyncRepository
import app.data.source.BufferingLocalDataSource
import app.data.source.BufferingRemoteDataSource
import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider
import app.usecase.DeleteDoneTasksFilesUseCase

import com.evteren.commonDomain.entity.SyncPayloadParser
import com.evteren.commonDomain.entity.Synchronizable
import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError
import com.evteren.db.entity.synchronization.BufferingEntity
import com.evteren.db.entity.synchronization.SynchronizationState
import com.evteren.db.entity.synchronization.toBufferingEntity
import com.evteren.db.entity.synchronization.toEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.time.ZonedDateTime

class BufferingRepositoryImpl(
    private val syncParser: SyncPayloadParser,
    private val remoteDataSource: BufferingRemoteDataSource,
    private val localDataSource: BufferingLocalDataSource,
    private val environmentConfiguration: FileMetadata,
    private val schedulers: DispatcherProvider = DefaultDispatcherProvider(),
    private val deleteDoneTasksUploadedFiles: DeleteDoneTasksFilesUseCase
) : SyncRepository {

    /**
     * Moves a buffered row to PENDING so that the next flushUpdates call can read it; saveUpdate's
     * returned id is the value expected here.
     */
    override fun markReadyForSync(id: Long): Result<Unit> = try {
        localDataSource.updateState(id, SynchronizationState.PENDING)
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
    }

    /**
     * Converts the update with syncParser, inserts it and returns the new row id; the row is
     * flushed only once it is in PENDING.
     */
    override fun saveUpdate(update: Synchronizable): Result<Long> = try {
        val id = localDataSource.insertBuffering(update.toBufferingEntity(syncParser))
        Result.Success(id)
    } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
    }


    /**
     * A delivered update is deleted from the buffer rather than kept with a sent state.
     */
    override fun markSent(id: Long): Result<Unit> = try {
        localDataSource.deleteById(id)
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
    }

    /**
     * Returns the number of PENDING rows; for example, three queued updates give Success(3).
     */
    override fun getPendingUpdateId(): Result<Long> = try {
        val count = localDataSource.countByState(SynchronizationState.PENDING)
        Result.Success(count)
    } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
    }

    override suspend fun flushUpdates(): Result<Unit> {
        val tag = LogCategory.Sync
        verbose("Sync Process Started: ${ZonedDateTime.now()}", category = tag)
        // Reads at most 100 PENDING rows in the buffer's sort order. A failed read sends nothing,
        // but the failed-row reset and the cleanup below still run.
        val read = try {
            Result.Success(
                localDataSource.getSortedBuffer(SynchronizationState.PENDING, 100L)
                    .map { it.toEntity() }
            )
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        when (read) {
            is Result.Success -> {
                val buffering = read.data
                // We want dispatch of requests to be serial
                val (highPriorityUpdates, lowPriorityUpdates) = buffering.partition {
                    // HIGH and IMMEDIATE rows are sent one after another. The remaining rows are
                    // split next into non-LOG status rows and LOG rows.
                    it.priority in highPriorities
                }
                val (statusUpdates, logUpdates) = lowPriorityUpdates.partition {
                    it.type != SynchronizationType.LOG
                }

                var hasThrown = false
                // High-priority rows are walked from the end of the sorted list. Once one send
                // throws, each later row in this walk is marked SYNC_FAILED without being sent.
                // For example, if the walk meets rows C, B, A and B fails, A is not attempted.
                highPriorityUpdates.reversed().forEach { updateRecord ->
                    if (hasThrown) {
                        // end processing after an error
                        markFailed(updateRecord.bufferingId)
                    } else {
                        try {
                            // Passing true makes a failed send throw SynchronizationFailed, which
                            // sets hasThrown.
                            synchronizeUpdate(updateRecord, true)
                        } catch (e: FsaError.SynchronizationFailed) {
                            hasThrown = true
                        }
                    }
                }

                // Status updates are sent concurrently, in no particular order
                statusUpdates.forEach { updateRecord ->
                    CoroutineScope(schedulers.getDispatcher()).launch {
                        // Passing false means a failure only marks the row failed and logs it.
                        synchronizeUpdate(updateRecord, false)
                    }
                }

                // create a single report out of all logs
                CoroutineScope(schedulers.getDispatcher()).launch {
                    // All LOG rows go to one launched coroutine, which is also not awaited.
                    uploadLogs(logUpdates)
                }
            }

            is Result.Failure -> {
            }
        }

        // Put all failed requests back in the queue
        while (localDataSource.countByState(SynchronizationState.SYNC_FAILED) != 0L) {
            localDataSource.getSortedBuffer(SynchronizationState.SYNC_FAILED, 100L)
                .map { it.toEntity() }
                .forEach {
                    localDataSource.updateState(it.bufferingId, SynchronizationState.PENDING)
                }
        }

        // Cleanup runs on every flush, whatever the outcome of the read.
        deleteDoneTasksUploadedFiles.execute()

        verbose("Sync Process Finished: ${ZonedDateTime.now()}", category = tag)
        // Always reports success. Failures of single rows show only as row states and log entries.
        return Result.Success(Unit)
    }

    /**
     * SYNC_FAILED is the state that the reset loop in flushUpdates turns back into PENDING.
     */
    private fun markFailed(id: Long): Result<Unit> = try {
        localDataSource.updateState(id, SynchronizationState.SYNC_FAILED)
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
    }

    private fun markInProgress(id: Long): Result<Unit> = try {
        localDataSource.updateState(id, SynchronizationState.SYNC_IN_PROGRESS)
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
    }

    /**
     * Deletes every log row from the buffer first, then sends all their payloads as one LOG
     * entity. That entity's payload is the list's toString, so payloads a and b become "[a, b]".
     */
    private suspend fun uploadLogs(list: List<BufferingEntity>) {
        list.forEach {
            markSent(it.bufferingId)
        }
        val array = list.map { it.payload }
        // Uses this repository's hashCode as the id, along with a fixed relative logs path that
        // sendEntity appends to the configuration hash.
        val log = BufferingEntity(
            hashCode().toLong(),
            SynchronizationType.LOG,
            SynchronizationState.PENDING,
            array.toString(),
            null,
            null,
            "mobile-task-gsl/kibana/logs"
        )
        markInProgress(log.bufferingId)
        val result = try {
            sendEntity(log)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        // errors raised while handling the outcome go through the error registry
        when (result) {
            is Result.Failure -> try {
                markFailed(log.bufferingId)
                info(
                    "Sync failed to send request: $log ",
                    result.error,
                    category = LogCategory.Sync
                )
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }

            is Result.Success -> try {
                markSent(log.bufferingId)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
    }

    /**
     * Marks the row in progress and sends it. On success the row is deleted. On failure the row is
     * marked SYNC_FAILED and logged, and when throws is true the registry's error is rethrown
     * wrapped in SynchronizationFailed.
     */
    private suspend fun synchronizeUpdate(
        update: BufferingEntity,
        throws: Boolean
    ) {
        val tag = LogCategory.Sync
        markInProgress(update.bufferingId)
        // Only rows whose type is in statusTypes (STATUS) get a verbose line before sending.
        if (update.type in statusTypes) {
            verbose(
                "Synchronizing ${update.type}: ${update.payload} to ${update.endpoint}",
                category = tag
            )
        }
        val result = try {
            sendEntity(update)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        when (result) {
            is Result.Failure -> {
                markFailed(update.bufferingId)
                info(
                    "Sync failed to send request: $update",
                    result.error,
                    category = LogCategory.Sync
                )
                if (throws) {
                    throw FsaError.SynchronizationFailed(result.error)
                }
            }

            is Result.Success -> {
                markSent(update.bufferingId)
            }
        }
    }

    private suspend fun sendEntity(
        update: BufferingEntity,
    ) {
        // The configuration hash is prefixed directly to the row's relative endpoint, so a hash of
        // "base" and an endpoint of "/tasks" give "base/tasks".
        val endpoint = "${environmentConfiguration.hash}${update.endpoint}"
        // A non-null resource takes precedence, then fileDetail; a row with neither is posted as
        // its plain payload.
        when {
            update.resource != null -> {
                // The multipart id falls back from ticketId to id, and then to the current
                // timestamp string.
                val id = update.parts["ticketId"]
                    ?: update.parts["id"]
                    ?: ZonedDateTime.now().toString()
                remoteDataSource.postMultipartUpdate(
                    endpoint,
                    update.resource!!,
                    update.type.name,
                    id,
                    update.parts
                )
            }

            update.fileDetail != null -> remoteDataSource.postFileUpdate(
                endpoint,
                update.fileDetail!!,
                update.parts
            )

            else -> remoteDataSource.postUpdate(
                endpoint,
                update.payload
            )
        }
    }
}
