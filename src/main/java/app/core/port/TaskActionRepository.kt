/*
 * One suspending action that marks a task, by UUID, as viewed.
 */
package app.core.port

import app.common.Result
import java.util.UUID

interface TaskActionRepository {

    suspend fun markTaskViewed(taskId: UUID): Result<Unit>

}
