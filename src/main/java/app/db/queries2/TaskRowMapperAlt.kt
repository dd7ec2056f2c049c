/*
 * Turns one task state event row into the mapper's result, decoding id, timestamp and both states
 * through parent.database.taskStateEventAdapter.
 */
package app.db.queries2

import com.evteren.commonDomain.entity.task.TaskState
import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

/**
 * The mapper's seven parameters match columns 0 to 6 in order.
 */
internal class TaskRowMapperAlt(
            private val mapper: (UUID, ZonedDateTime, TaskState, TaskState, Double, Double, Boolean?) -> Any,
            private val parent: TaskStateEventQueries) : (SqlCursor) -> Any? {
        /**
         * The doubles in columns 4 and 5 are required. The flag in column 6 maps NULL to null, 1
         * to true and anything else to false.
         */
        override fun invoke(cursor: SqlCursor): Any? = mapper.invoke(
          parent.database.taskStateEventAdapter.taskIdAdapter.decode(cursor.getString(0)!!),
          parent.database.taskStateEventAdapter.timestampAdapter.decode(cursor.getString(1)!!),
          parent.database.taskStateEventAdapter.fromStateAdapter.decode(cursor.getString(2)!!),
          parent.database.taskStateEventAdapter.toStateAdapter.decode(cursor.getString(3)!!),
          cursor.getDouble(4)!!,
          cursor.getDouble(5)!!,
          cursor.getLong(6)?.let { it == 1L }
        )
      }
