/*
 * Sends task data to the server. Ticket info goes through TicketInfoApi, keyed by a numeric ticket
 * id, and status updates go through StatusUpdateApi, keyed by a UUID. In both cases the response
 * is passed through unwrapBody and its value is dropped.
 */
package app.data.remote2

import app.sync.api.StatusUpdateApi
import app.sync.api.TicketInfoApi
import app.ui.unwrapBody
import com.evteren.common.data.entity.task.TaskInfoPostDTO
import com.evteren.common.data.entity.task.TaskStatusUpdateDTO
import java.util.UUID

class TaskRemoteDataSource(
    private val updatesApi: StatusUpdateApi,
    private val taskInfoApi: TicketInfoApi
) {

    suspend fun sendTaskInfo(ticketId: Long, payload: TaskInfoPostDTO) {
        taskInfoApi.updateTicketInfo(ticketId, payload).unwrapBody()
    }

    suspend fun sendTaskStatusUpdate(id: UUID, payload: TaskStatusUpdateDTO) {
        updatesApi.updateTaskStatus(id, payload).unwrapBody()
    }
}
