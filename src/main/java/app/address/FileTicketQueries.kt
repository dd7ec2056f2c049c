package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

/**
 * Links items to tasks and reads the items of one task.
 */
interface FileTicketQueries : Transacter {
    fun insert(taskId: UUID, itemId: Long)

    fun selectById(taskId: UUID): Query<ItemRow>
}
