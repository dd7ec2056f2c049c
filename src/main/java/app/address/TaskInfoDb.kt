/*
 * Holds one informational message attached to a task, with its creator, creation time, enumeration
 * and display text. The Adapter converts createdAt and taskId to and from String; the Long id and
 * the String fields are stored directly.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Every field is non-null, like every column TaskInfoQueries.insert writes.
 */
public data class TaskInfoDb(
  public val createdAt: ZonedDateTime,
  public val createdBy: String,
  public val displayText: String,
  public val enumeration: String,
  public val id: Long,
  public val message: String,
  public val taskId: UUID
) {
  public override fun toString(): String = """
  |TaskInfoDb [
  |  createdAt: $createdAt
  |  createdBy: $createdBy
  |  displayText: $displayText
  |  enumeration: $enumeration
  |  id: $id
  |  message: $message
  |  taskId: $taskId
  |]
  """.trimMargin()

  public class Adapter(
    public val createdAtAdapter: ColumnAdapter<ZonedDateTime, String>,
    public val taskIdAdapter: ColumnAdapter<UUID, String>
  )
}
