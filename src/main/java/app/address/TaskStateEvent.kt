/*
 * Holds one task state-change event: the task, when the change happened, the from and to states,
 * the location, and an optional sync flag. The Adapter turns taskId, timestamp and both states
 * into String columns; the coordinates stay Doubles and isSynchronized may be null.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import com.evteren.commonDomain.entity.task.TaskState
import java.time.ZonedDateTime
import java.util.UUID

data class TaskStateEvent(
        val taskId: UUID,
        val timestamp: ZonedDateTime,
        val fromState: TaskState,
        val toState: TaskState,
        val latitude: Double,
        val longitude: Double,
        val isSynchronized: Boolean?
) {


    class Adapter(
            val taskIdAdapter: ColumnAdapter<UUID, String>,
            val timestampAdapter: ColumnAdapter<ZonedDateTime, String>,
            val fromStateAdapter: ColumnAdapter<TaskState, String>,
            val toStateAdapter: ColumnAdapter<TaskState, String>
    )

    override fun toString(): String = """
  |TaskStateEventDb [
  |  taskId: $taskId
  |  timestamp: $timestamp
  |  fromState: $fromState
  |  toState: $toState
  |  latitude: $latitude
  |  longitude: $longitude
  |  isSynchronized: $isSynchronized
  |]
  """.trimMargin()
}
