/*
 * Maps detail events to navigation directions for a task's reporting preview, keyed by the event's
 * simple class name.
 */
package app.appointment.navigation

import androidx.navigation.NavDirections
import app.appointment.details.tasks2.GoToReportingPreviewAction
import app.appointment.mapping.TaskItem
import app.selvilix.ContentState
import com.evteren.commonUi.report.entity.ReportingPreviewData
import com.evteren.commonUi.report.entity.ShowEditableReportingInProgress
import com.evteren.commonUi.report.entity.ShowReadOnlyReporting

class TaskEventRouter(val taskEventsPayload: DetailEvent, val taskItem: TaskItem) : ContentState.ErrorState() {
    companion object {
        /**
         * Only DetailOpen has a handler, so a lookup by DetailClose's name finds nothing.
         */
        val handlers = mapOf<String?, (TaskItem) -> NavDirections>(
            DetailEvent.DetailOpen::class.simpleName to { taskItem: TaskItem ->
                val cas: ReportingPreviewData = if (taskItem.state.isStarted()) {
                    ShowEditableReportingInProgress(taskItem.ticketId)
                } else {
                    ShowReadOnlyReporting(taskItem.ticketId)
                }
                GoToReportingPreviewAction(cas)
            },

        )
    }

}
