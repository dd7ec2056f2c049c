/*
 * Mirrors the appointment status item for tasks. The TaskStatusUpdateDTO is handed to the parser
 * with its class, and the STATUS item posts to the status/tasks path followed by the task UUID.
 */
package app.sync.task

import com.evteren.common.data.entity.task.TaskStatusUpdateDTO
import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.SyncPayloadParser
import com.evteren.commonDomain.entity.SynchronizationType
import java.util.UUID

data class SyncTaskStatusUpdate(val taskId: UUID, val payload: TaskStatusUpdateDTO) : JsonSynchronizable {
    override fun getPayload(parser: SyncPayloadParser) = parser.parse(TaskStatusUpdateDTO::class.java, payload)
    override val postEndpoint: String get() = "mobile-task-gsl/appointments/status/tasks/$taskId"
    override val type: SynchronizationType get() = SynchronizationType.STATUS
}
