/*
 * Adapts TaskDaoWrapper to a suspending function type; only the task row is used, and the entity
 * is rebuilt from the DAOs, ignoring the passed histories and file headers.
 */
package app.db.wrapper

import app.address.TaskDb
import com.evteren.db.entity.task.FileHeaderEntity
import com.evteren.db.entity.task.TaskEntity
import com.evteren.db.entity.task.TaskHistoryEntity

class TaskFlowContinuation(
    private val wrapper: TaskDaoWrapper,
) : suspend (TaskDb, List<TaskHistoryEntity>, List<FileHeaderEntity>) -> TaskEntity {
    override suspend fun invoke(
        taskDb: TaskDb,
        taskHistories: List<TaskHistoryEntity>,
        fileHeader: List<FileHeaderEntity>,
    ): TaskEntity =
        wrapper.toTaskEntity(taskDb)
}
