/*
 * Task data port: a flow of one task whose value may be null, suspending reads of a single local
 * task or of tasks filtered by TaskState (optionally per user UUID), and writes for report
 * completion, status updates, task information and its update timestamp.
 */
package app.core.port

import app.common.Result
import com.evteren.commonDomain.entity.Synchronizable
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskInfo
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonDomain.entity.task.TaskStatusUpdate
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime
import java.util.UUID

interface TaskRepository {

    /**
     * Returns a flow for this task.
     */
    fun getTaskFlow(id: UUID): Flow<Result<Task?>>

    /**
     * Returns a non-null Task, unlike getTaskFlow, which may emit null.
     */
    suspend fun getLocalTask(id: UUID): Result<Task>

    suspend fun getTasksByStateForUser(user: UUID, state: TaskState): Result<List<Task>>

    suspend fun getTasksByState(state: TaskState): Result<List<Task>>

    suspend fun completeTaskReport(id: UUID): Result<Unit>

    /**
     * Yields a nullable Synchronizable inside the Result, unlike the Unit-returning writes.
     */
    suspend fun syncUpdateTaskStatus(taskId: UUID, update: TaskStatusUpdate): Result<Synchronizable?>

    suspend fun saveTaskInformation(id: UUID, taskInfo: TaskInfo): Result<Unit>

    /**
     * Identifies the user by a Long, while the other members use UUID.
     */
    suspend fun updateTaskInfoUpdateTimestamp(userId: Long, taskInfo: TaskInfo, time: OffsetDateTime): Result<Unit>
}
