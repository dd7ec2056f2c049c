/*
 * Maps a task state event row to the supplied mapper's result. The task id, timestamp and both
 * states are decoded through parent.database.taskStateEventAdapter, two doubles are read directly,
 * and a nullable flag is read last.
 */
package app.db.queries2

import com.evteren.commonDomain.entity.task.TaskState
import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

/**
 * The mapper receives the values in column order 0 to 6.
 */
internal class TaskRowMapper2(
            private val mapper: (UUID, ZonedDateTime, TaskState, TaskState, Double, Double, Boolean?) -> Any,
            private val parent: TaskStateEventQueries) : (SqlCursor) -> Any? {
        override fun invoke(cursor: SqlCursor): Any? {
          // Column 6 stays null when NULL, becomes true for 1 and false for any other value. A
          // NULL in columns 0 to 5 throws.
          return mapper.invoke(
            parent.database.taskStateEventAdapter.taskIdAdapter.decode(cursor.getString(0)!!),
            parent.database.taskStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
            parent.database.taskStateEventAdapter.fromStateAdapter.decode(cursor.getString(2)!!),
            parent.database.taskStateEventAdapter.toStateAdapter.decode(cursor.getString(3)!!),
            cursor.getDouble(4)!!,
            cursor.getDouble(5)!!,
            cursor.getLong(6)?.let { it == 1L }
          )
        }
      }
