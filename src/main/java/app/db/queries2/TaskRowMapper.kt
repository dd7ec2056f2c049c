/*
 * Wraps a seven-argument transform as a (SqlCursor) -> R row mapper. It reads columns 0–6 by
 * position and decodes taskId and fileUris through the tasks adapters of the given
 * TaskInfoQueriesImpl's database.
 */
package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor
import java.util.UUID

class TaskRowMapper<out R : Any>(
  private val transform: (
    taskId: UUID,
    commandId: String,
    remoteUrl: String?,
    owner: String,
    ticketId: Long,
    uploadTokenId: String,
    fileUris: List<FileApiUri>,
  ) -> R,
  private val adapter: TaskInfoQueriesImpl,
) : (SqlCursor) -> R {
  override fun invoke(cursor: SqlCursor): R = transform(
    adapter.database.tasksAdapter.taskIdAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getString(2),
    cursor.getString(3)!!,
    cursor.getLong(4)!!,
    cursor.getString(5)!!,
    adapter.database.tasksAdapter.fileUrisAdapter.decode(cursor.getString(6)!!)
  )
}
