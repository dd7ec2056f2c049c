/*
 * Orders task infos with the newest createdAt first by comparing b with a, so null timestamps sort
 * last.
 */
package app.appointment.details.tasks

import com.evteren.commonDomain.entity.task.TaskInfo

class TaskCreatedAtComparator : Comparator<TaskInfo> {
    override
    fun compare(a: TaskInfo, b: TaskInfo): Int {
        return compareValues(b.createdAt, a.createdAt)
    }
}
