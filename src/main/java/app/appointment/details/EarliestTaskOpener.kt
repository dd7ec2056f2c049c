/*
 * Opens the delay report dialog for the captured appointment's task with the earliest planned
 * begin time, using a TaskInfoHandler for that task as the callback.
 */
package app.appointment.details

import app.ui.showDelayReportDialog
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.details.AppointmentDetailsFragment

class EarliestTaskOpener(private val item: AppointmentItem,
                         private val fragment: AppointmentDetailsFragment
) : Function1<AppointmentItem, Unit> {

    override fun invoke(appointment: AppointmentItem) {
        // The !! throws NullPointerException when the captured item has no tasks.
        val earliest = item.tasks.minByOrNull { it.planedBeginTime }!!
        fragment.showDelayReportDialog(TaskInfoHandler(fragment, earliest), item)
    }
}
