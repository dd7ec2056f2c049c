package app.appointment.repository

import app.sync.mapping.TaskStateRepository
import app.data.remote2.TaskRemoteDataSource
import app.sync.task.TaskStatusSync
import app.common.Result
import app.core.entity.LogCategory
import app.core.entity.Logger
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

/**
 * Reads and writes go through the local task store; only sendTaskInfo and sendTaskStateUpdate call
 * the remote source. Every catch passes the exception to ErrorRegistry.handleErrorOrThrow, so
 * anything that call throws escapes the Result wrapper.
 */
class TaskRepositoryImpl(
    val taskLocalDataSource: TaskStateRepository,
    val taskRemoteDataSource: TaskRemoteDataSource,
) : TaskRepository {
    override suspend fun sendTaskInfo(taskId: Long, taskInfo: TaskInfo, time: OffsetDateTime): Result<Unit> {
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

    override fun observeTask(taskId: UUID): Flow<Result<Task>> {
        val taskStore = taskLocalDataSource.taskStore
        // mapToOne expects exactly one row for taskId; distinctUntilChanged stops combine from
        // re-emitting when a query refires with equal data.
        val taskFlow = taskStore.taskDao.queries.selectTaskById(taskId).asFlow()
            .mapToOne(Dispatchers.Default)
            .distinctUntilChanged()
        val stateEventsFlow = taskStore.taskStateDao.queries.selectStateEventsByTaskId(taskId).asFlow()
            .mapToList()
            .distinctUntilChanged()
        val taskInfosFlow = taskStore.taskInfoDao.queries.selectAllTaskInfos().asFlow()
            .mapToList()
            .distinctUntilChanged()
        // Merges the task row with its state events and infos into one entity.
        return combine(
            taskFlow,
            stateEventsFlow,
            TaskInfoFlow(taskInfosFlow)
        ) { task, stateEvents, taskInfos ->
            taskStore.toTaskEntity(task, stateEvents, taskInfos)
        }.mapResult(TaskEntity::toDomain)
    }

    override suspend fun getTasksByStateForUser(
        userId: UUID, taskState: TaskState
    ): Result<List<Task>> {
        return try {
            val entities = taskLocalDataSource.getTasksByState(null, taskState)
            val tasks = entities.map { it.toDomain() }
            Result.Success(tasks)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    override suspend fun updateTaskInfo(
        taskId: UUID, taskInfo: TaskInfo
    ): Result<Unit> {
        return try {
            val entity = taskInfo.toEntity()
            taskLocalDataSource.taskStore.taskInfoDao.insertTaskInfo(entity, taskId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    }

    override suspend fun updateTaskStatus(
        taskId: UUID, taskStatusUpdate: TaskStatusUpdate
    ): Result<TaskStatusSync> {
        // The event is stored locally first; the payload returned for syncing is built only after
        // that insert succeeds.
        val result = try {
            val entity = taskStatusUpdate.toEntity()
            val event = taskLocalDataSource.taskStore.taskStateDao.insertStateEvent(taskId, entity, false)
            Result.Success(event.toEntity())
        } catch (e: Exception) {
            val e = ErrorRegistry.handleErrorOrThrow(e)
            Result.Failure(e)
        }
        // A failed insert returns here, so no state change is logged and no sync payload is
        // produced.
        val entity = when (result) {
            is Result.Failure -> return result
            is Result.Success -> result.value
        }

        Logger.log(
            "Task with id: $taskId changed from state ${taskStatusUpdate.fromState.stateEnumeration} to state ${taskStatusUpdate.toState.stateEnumeration}",
            LogCategory.Domain
        )
        with(entity) {
            // The constructor takes longitude before latitude.
            val dto = TaskStatusUpdateDTO(
                timestamp.toInstant(),
                fromState,
                toState,
                location.lng,
                location.lat
            )

            return Result.Success(TaskStatusSync(taskId = taskId, event = dto))
        }
    }

    override suspend fun getAllTasksByState(state: TaskState): Result<List<Task>> {
        val result = try {
            // All tasks are loaded and filtered in memory, so no match gives an empty list, not a
            // failure.
            Result.Success(taskLocalDataSource.taskStore.getAllTasks().map { it.toDomain() })
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.value.filter { task -> task.state == state })
        }
    }

    override suspend fun getTask(taskId: UUID): Result<Task> {
        val result = try {
            Result.Success(taskLocalDataSource.taskStore.getTaskById(taskId))
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

        return when (result) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.value.toDomain())
        }
    }

    override suspend fun sendTaskStateUpdate(
        taskId: UUID
    ): Result<Unit> {
        val result = try {
            // executeAsOne throws unless exactly one current event row exists; that exception
            // becomes a Failure.
            Result.Success(
                taskLocalDataSource.taskStore.taskStateDao.queries.selectCurrentStateEvent(taskId).executeAsOne()
            )
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        val entity = when (result) {
            is Result.Failure -> return result
            is Result.Success -> result.value
        }
        with(entity) {
            // A failed remote send returns a Failure; the stored state event is not changed here.
            try {
                val dto = TaskStatusUpdateDTO(
                    timestamp.toInstant(),
                    fromState,
                    toState,
                    longitude,
                    latitude
                )
                taskRemoteDataSource.sendTaskStatusUpdate(taskId, dto)
                return Result.Success(Unit)
            } catch (e: Exception) {
                return Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
            }
        }
    }

}
