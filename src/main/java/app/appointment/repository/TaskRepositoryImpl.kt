/*
 * Adapts task data between a local SQLDelight-backed store and a remote data source, returning
 * each outcome as a Result. Every read goes to the local store, either once or as a reactive Flow.
 * Task infos and state events are written locally, while updateTaskInfoUpdateTimestamp and
 * completeTaskReport push DTOs to the remote side. syncUpdateTaskStatus stores a status change
 * locally and hands its DTO back inside a SyncTaskStatusUpdate for a caller to deliver, whereas
 * completeTaskReport reads the current state event back and sends it itself. Caught exceptions
 * pass through ErrorRegistry.handleErrorOrThrow before being wrapped in Result.Failure.
 */
package app.appointment.repository

import app.sync.mapping.TaskStateRepository
import app.data.remote2.TaskRemoteDataSource
import app.sync.task.SyncTaskStatusUpdate
import app.common.Result
import app.core.entity.LogCategory
import app.core.entity.AppLogger
import app.core.port.TaskRepository
import app.dao.TaskInfoFlow
import app.ui.mapResult
import com.evteren.common.data.entity.task.TaskInfoPostDTO
import com.evteren.common.data.entity.task.TaskStatusUpdateDTO
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskInfo
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonDomain.entity.task.TaskStatusUpdate
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.db.entity.task.TaskEntity
import com.evteren.db.entity.task.toDomain
import com.evteren.db.entity.task.toEntity
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class TaskRepositoryImpl(
    val taskLocalDataSource: TaskStateRepository,
    val taskRemoteDataSource: TaskRemoteDataSource,
) : TaskRepository {
    /**
     * Nothing is written locally here. The DTO carries the time as the ISO-8601 string from
     * OffsetDateTime.toString, and the task is addressed by a Long id rather than the UUID used
     * elsewhere.
     */
    override suspend fun updateTaskInfoUpdateTimestamp(taskId: Long, taskInfo: TaskInfo, time: OffsetDateTime): Result<Unit> {
        return try {
            taskRemoteDataSource.sendTaskInfo(
                taskId,
                TaskInfoPostDTO(taskInfo.message, taskInfo.enumeration, taskInfo.createdBy, time.toString())
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    /**
     * combine emits only after all three flows have emitted once, then again whenever any of them
     * changes. The state event and info values are discarded and serve only as triggers, while
     * toTaskEntity reads the current data itself.
     */
    override fun getTaskFlow(taskId: UUID): Flow<Result<Task>> {
        val taskStore = taskLocalDataSource.taskDaoWrapper
        val taskFlow = taskStore.taskDao.taskQueries.selectByTaskId(taskId).asFlow()
            .mapToOne(Dispatchers.Default)
            .distinctUntilChanged()
        val stateEventsFlow = taskStore.taskStateEventDao.taskStateEventQueries.selectEventByTask(taskId).asFlow()
            .mapToList()
            .distinctUntilChanged()
        // selectAll is not filtered by task, so a change to any task's infos re-emits this task.
        // distinctUntilChanged drops re-runs whose list equals the previous one.
        val taskInfosFlow = taskStore.taskInfoDao.taskInfoQueries.selectAll().asFlow()
            .mapToList()
            .distinctUntilChanged()
        // Merges the task row with its state events and infos into one entity.
        return combine(
            taskFlow,
            stateEventsFlow,
            TaskInfoFlow(taskInfosFlow)
        ) { task, _, _ ->
            taskStore.toTaskEntity(task)
        }.mapResult(TaskEntity::toDomain)
    }

    /**
     * Filtering by user and state happens in the local data source. Each entity is mapped to the
     * domain model inside the try, so mapping errors also become a Failure.
     */
    override suspend fun getTasksByStateForUser(
        userId: UUID, taskState: TaskState
    ): Result<List<Task>> {
        return try {
            val entities = taskLocalDataSource.getTasksByState(userId, taskState)
            val tasks = entities.map { it.toDomain() }
            Result.Success(tasks)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    override suspend fun saveTaskInformation(
        taskId: UUID, taskInfo: TaskInfo
    ): Result<Unit> {
        return try {
            val entity = taskInfo.toEntity()
            taskLocalDataSource.taskDaoWrapper.taskInfoDao.insert(entity, taskId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    }

    /**
     * The false argument is passed to insertStateUpdate as shown. A failed insert returns early
     * before logging, so only stored changes are logged and packaged. Nothing is sent to the
     * remote side here.
     */
    override suspend fun syncUpdateTaskStatus(
        taskId: UUID, taskStatusUpdate: TaskStatusUpdate
    ): Result<SyncTaskStatusUpdate> {
        val result = try {
            val entity = taskStatusUpdate.toEntity()
            val event = taskLocalDataSource.taskDaoWrapper.taskStateEventDao.insertStateUpdate(taskId, entity, false)
            Result.Success(event.toEntity())
        } catch (e: Exception) {
            val e = ErrorRegistry.handleErrorOrThrow(e)
            Result.Failure(e)
        }
        val entity = when (result) {
            is Result.Failure -> return result
            is Result.Success -> result.data
        }

        AppLogger.verbose(
            "Task with id: $taskId changed from state ${taskStatusUpdate.fromState.stateEnumeration} to state ${taskStatusUpdate.toState.stateEnumeration}",
            LogCategory.Domain
        )
        // The DTO takes longitude before latitude, the same order completeTaskReport uses.
        with(entity) {
            val dto = TaskStatusUpdateDTO(
                timestamp.toInstant(),
                fromState,
                toState,
                location.lng,
                location.lat
            )

            return Result.Success(SyncTaskStatusUpdate(taskId = taskId, payload = dto))
        }
    }

    /**
     * Loads every task regardless of user and filters by state in memory, so the cost grows with
     * the whole table. A Failure is returned unchanged.
     */
    override suspend fun getTasksByState(state: TaskState): Result<List<Task>> {
        val result = try {
            Result.Success(taskLocalDataSource.taskDaoWrapper.getAllTasks().map { it.toDomain() })
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.data.filter { task -> task.state == state })
        }
    }

    override suspend fun getLocalTask(taskId: UUID): Result<Task> {
        val result = try {
            Result.Success(taskLocalDataSource.taskDaoWrapper.getTaskById(taskId))
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

        return when (result) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.data.toDomain())
        }
    }

    override suspend fun completeTaskReport(
        taskId: UUID
    ): Result<Unit> {
        // SQLDelight's executeAsOne throws when the query yields no row or more than one. A task
        // without exactly one current state event therefore ends as a Failure here.
        val result = try {
            Result.Success(
                taskLocalDataSource.taskDaoWrapper.taskStateEventDao.taskStateEventQueries.selectCurrentStateEvent(taskId).executeAsOne()
            )
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        val entity = when (result) {
            is Result.Failure -> return result
            is Result.Success -> result.data
        }
        with(entity) {
            try {
                val dto = TaskStatusUpdateDTO(
                    timestamp.toInstant(),
                    fromState,
                    toState,
                    longitude,
                    latitude
                )
                // Errors from sending are caught below and mapped the same way as the read errors.
                taskRemoteDataSource.sendTaskStatusUpdate(taskId, dto)
                return Result.Success(Unit)
            } catch (e: Exception) {
                return Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
            }
        }
    }

}
