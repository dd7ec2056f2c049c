/*
 * Declares task history operations with SQLDelight: a Query read filtered by a nullable task id,
 * and an insert of one row.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

public interface DeviceQueries : Transacter {
  public fun queryByTaskId(taskId: UUID?): Query<TaskHistoryDb>

  /**
   * Every parameter accepts null, including taskHistoryId and taskId.
   */
  public fun insert(
    taskHistoryId: Long?,
    createdAt: String?,
    title: String?,
    content: String?,
    taskId: UUID?
  )
}
