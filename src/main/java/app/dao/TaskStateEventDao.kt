package app.dao

import app.address.TaskStateEvent
import app.address.TaskStateQueries
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.db.entity.task.TaskStatusUpdateEntity
import com.evteren.db.entity.task.toEntity
import java.util.UUID

/**
 * Records task state changes and derives a task's current state from them.
 */
class TaskStateEventDao(
    val taskStateEventDbQueries: TaskStateQueries
) {

    /**
     * The insert and the select run one after the other. Nothing here wraps them in a transaction.
     */
    fun insertStateUpdate(taskId: UUID, taskUpdate: TaskStatusUpdateEntity, isSynchronized: Boolean): TaskStateEvent =
        taskStateEventDbQueries.run {
            insert(
                taskId,
                taskUpdate.timestamp,
                taskUpdate.fromState,
                taskUpdate.toState,
                taskUpdate.location.lat,
                taskUpdate.location.lng,
                isSynchronized
            )

            // Fails unless exactly one pending row exists, including when several unsynchronized
            // events are pending.
            selectPending().executeAsOne()
        }

    /**
     * Returns an empty list for a task with no recorded updates.
     */
    fun getStatusUpdates(taskId: UUID): List<TaskStatusUpdateEntity> =
        taskStateEventDbQueries.selectByTaskId(taskId).executeAsList().map { it.toEntity() }

    /**
     * A task with no state rows counts as New. More than one row fails.
     */
    fun getState(taskId: UUID): TaskState =
            taskStateEventDbQueries.selectState(taskId).executeAsOneOrNull() ?: TaskState.New

}
