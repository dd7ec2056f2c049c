/*
 * Stores TaskInfoEntity rows linked to a task and reads them back by task id.
 */
package app.dao

import app.address.TaskInfoQueries
import com.evteren.db.entity.task.TaskInfoEntity
import com.evteren.db.entity.task.toEntity
import java.util.UUID

class TaskInfoDao(val taskInfoQueries: TaskInfoQueries) {

    /**
     * The row's task link comes from the taskId argument, not from the entity. It is passed last,
     * after the entity's fields in the query's positional order.
     */
    fun insert(taskInfoEntity: TaskInfoEntity, taskId: UUID): Unit =
        taskInfoEntity.run {
            // The qualified this picks the DAO's query object, since the run block's receiver is
            // the entity.
            this@TaskInfoDao.taskInfoQueries.insert(
                createdAt,
                createdBy,
                displayText,
                enumeration,
                id,
                message,
                taskId
            )
        }

    /**
     * Rows for taskId are mapped with toEntity; no rows give an empty list.
     */
    fun getTaskInfos(taskId: UUID): List<TaskInfoEntity> =
        taskInfoQueries.selectByTaskId(taskId).executeAsList().map { it.toEntity() }
}
