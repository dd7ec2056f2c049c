/*
 * Formats one task as ticket id, CNI and task id for appointment log lines.
 */
package app.sync.usecase

import com.evteren.commonDomain.entity.task.Task

object TaskLogMapper: (Task) -> String {
    override fun invoke(task: Task): String {
        return "ticketId: ${task.ticketId}, CNI: ${task.cni}, taskId: ${task.id}"
    }
}
