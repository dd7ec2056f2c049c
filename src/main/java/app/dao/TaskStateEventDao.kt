/*
 * Records task state transitions and reads a task's history and current state. insertStateUpdate
 * writes one event inside a transaction and returns that stored row. getState falls back to
 * TaskState.New when the query finds no current state.
 */
package app.dao

import app.address.TaskStateEvent
import app.address.TaskStateQueries
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.db.entity.task.TaskStatusUpdateEntity
import com.evteren.db.entity.task.toEntity
import java.util.UUID

class TaskStateEventDao(
    val taskStateEventQueries: TaskStateQueries
) {

    /**
     * The insert and the select run in one transaction, so no other insert comes between them.
     */
    fun insertStateUpdate(taskId: UUID, taskUpdate: TaskStatusUpdateEntity, isSynchronized: Boolean): TaskStateEvent =
        taskStateEventQueries.run { transactionWithResult {
            // The location is split into separate lat and lng values, and isSynchronized is stored
            // exactly as the caller gives it.
            insert(
                taskId,
                taskUpdate.timestamp,
                taskUpdate.fromState,
                taskUpdate.toState,
                taskUpdate.location.lat,
                taskUpdate.location.lng,
                isSynchronized
            )

            // Reads back the row the insert just wrote.
            selectInserted().executeAsOne()
        } }

    /**
     * Every stored event for taskId is mapped with toEntity; no events give an empty list.
     */
    fun getStatusUpdates(taskId: UUID): List<TaskStatusUpdateEntity> =
        taskStateEventQueries.selectEventByTask(taskId).executeAsList().map { it.toEntity() }

    /**
     * A task with no recorded state event counts as TaskState.New.
     */
    fun getState(taskId: UUID): TaskState =
            taskStateEventQueries.selectCurrentState(taskId).executeAsOneOrNull() ?: TaskState.New

}
