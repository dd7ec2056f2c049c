/*
 * Pairs an optional task with the InfoView rows the overview controller renders.
 */
package com.evteren.appointment.ui.details.tasks.overview

import app.appointment.mapping.TaskItem
import app.info.view.InfoView

data class TaskOverviewViewConfiguration(
    val task: TaskItem?,
    val views: List<InfoView>
) {
    companion object
}
