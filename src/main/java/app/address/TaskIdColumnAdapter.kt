/*
 * Carries only the UUID-to-String adapter for a taskId column.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

class TaskIdColumnAdapter(
        val taskIdAdapter: ColumnAdapter<UUID, String>
)
