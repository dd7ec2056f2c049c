/*
 * Declares task info operations with SQLDelight. Reads return Query objects of TaskInfoDb that run
 * when executed, and insert takes its id from the caller.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.time.ZonedDateTime
import java.util.UUID

public interface TaskInfoQueries : Transacter {
  public fun selectAll(): Query<TaskInfoDb>

  public fun selectByTaskId(taskId: UUID): Query<TaskInfoDb>

  /**
   * Every parameter is non-null, like every TaskInfoDb field.
   */
  public fun insert(
    createdAt: ZonedDateTime,
    createdBy: String,
    displayText: String,
    enumeration: String,
    id: Long,
    message: String,
    taskId: UUID
  )
}
