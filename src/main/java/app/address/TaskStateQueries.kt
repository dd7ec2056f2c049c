package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.evteren.commonDomain.entity.task.TaskState
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Task state events, keyed by task id.
 */
interface TaskStateQueries : Transacter {
    fun selectCurrentStateEvent(taskId: UUID): Query<TaskStateEvent>

    fun selectAll(): Query<TaskStateEvent>

    /**
     * Returns the row written by the latest insert on this connection.
     */
    fun selectInserted(): Query<TaskStateEvent>

    fun selectEventByTask(taskId: UUID): Query<TaskStateEvent>

    /**
     * Returns the state column only, not whole events.
     */
    fun selectCurrentState(taskId: UUID): Query<TaskState>

    fun insert(
        taskId: UUID,
        timestamp: ZonedDateTime,
        fromState: TaskState,
        toState: TaskState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?
    )

    /**
     * Removes rows by task id, not by a single event.
     */
    fun deleteByTaskId(taskId: UUID)
}
