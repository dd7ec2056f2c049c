/*
 * Reads the item rows for a task id and maps each one to an ItemEntity.
 */
package app.dao

import app.address.FileTicketQueries
import com.evteren.db.entity.task.ItemEntity
import com.evteren.db.entity.task.toEntity
import java.util.UUID

class TaskItemDao(val taskItemQueries: FileTicketQueries) {

    fun getItems(taskId: UUID): List<ItemEntity> =
        taskItemQueries.selectById(taskId).executeAsList().map { it.toEntity() }


}
