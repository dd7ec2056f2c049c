/*
 * Formats a task's ticket id, CNI and task id as one comma-separated log fragment.
 */
package app.sync.usecase

import com.evteren.commonDomain.entity.task.Task

object TaskDetailLogMapper: (Task) -> String {
    override fun invoke(task: Task): String {
        return "ticketId: ${task.ticketId}, CNI: ${task.cni}, taskId: ${task.id}"
    }

}
