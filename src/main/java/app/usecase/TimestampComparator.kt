/*
 * Orders task status updates by their timestamps, earliest first, using compareValues.
 */
package app.usecase

import com.evteren.commonDomain.entity.task.TaskStatusUpdate

internal class TimestampComparator : Comparator<TaskStatusUpdate> {
    override fun compare(o1: TaskStatusUpdate, o2: TaskStatusUpdate): Int =
        compareValues(o1.timestamp, o2.timestamp)
}
