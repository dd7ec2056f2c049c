package app.reporting.summary

import app.appointment.mapping.taskToItem
import com.evteren.commonDomain.entity.task.Task

/**
 * A top-level lambda value; each Task goes unchanged through taskToItem.
 */
val TaskSummaryMapper = { task: Task ->
  task.taskToItem()
}
