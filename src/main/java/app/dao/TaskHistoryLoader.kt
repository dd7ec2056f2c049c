/*
 * Loads a task's history rows by task id, runs the query at once with executeAsList, and converts
 * each row with toEntity.
 */
package app.dao

import app.address.DeviceQueries
import com.evteren.db.entity.task.TaskHistoryEntity
import com.evteren.db.entity.task.toEntity
import java.util.UUID

class TaskHistoryLoader(
    taskHistoryQueries: DeviceQueries
) {

    val historyQueries = taskHistoryQueries


    /**
     * Blocks the caller until all rows are read. Returns an empty list when no row matches taskId.
     */
    fun loadHistory(taskId: UUID): List<TaskHistoryEntity> {
        return historyQueries.queryByTaskId(taskId).executeAsList()
            .map { dbModel ->
                dbModel.toEntity()
            }
    }

}
