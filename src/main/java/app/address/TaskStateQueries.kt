package app.address

import b.k.b.Query
import b.k.b.Transacter
import com.evteren.commonDomain.entity.task.TaskState
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Both selectById and selectByTaskId are keyed by task id.
 */
interface TaskStateQueries : Transacter {
    fun selectById(taskId: UUID): Query<TaskStateEvent>

    fun selectAll(): Query<TaskStateEvent>

    fun selectPending(): Query<TaskStateEvent>

    fun selectByTaskId(taskId: UUID): Query<TaskStateEvent>

    /**
     * Returns the state column only, not whole events.
     */
    fun selectState(taskId: UUID): Query<TaskState>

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
    fun delete(taskId: UUID)
}
