/*
 * Holds one task history row, where only taskHistoryId is non-null; the nested Adapter converts
 * taskId between UUID and a String column.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

/**
 * TaskHistoryDB
 *
 * Task history Db class.
 *
 */
data class TaskHistoryDb(
    val taskHistoryId: Long,
    val createdAt: String?,
    val title: String?,
    val content: String?,
    val taskId: UUID?
) {
    /**
     * Prints each field on its own line once trimMargin removes the | margins.
     */
    override fun toString(): String = """
      |TaskHistoryDB [
      |  taskHistoryId: $taskHistoryId
      |  createdAt: $createdAt
      |  title: $title
      |  content: $content
      |  taskId: $taskId
      |]
      """.trimMargin()

    class Adapter(
        val taskIdAdapter: ColumnAdapter<UUID, String>
    )
}
