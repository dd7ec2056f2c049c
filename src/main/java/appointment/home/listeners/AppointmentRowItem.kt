/*
 * Lazily builds a task view for one appointment with its parts count.
 */
package appointment.home.listeners

import app.appointment.mapping.AppointmentWithPartsCountItem
import app.ui.home.model.ListItemView.TaskView
import kotlin.jvm.internal.Lambda

internal class AppointmentRowItem(
    val appointment: AppointmentWithPartsCountItem
) : Lambda<TaskView>(0), Function0<TaskView> {

    /**
     * The second argument is fixed at true here, whatever the appointment's state.
     */
    public override fun invoke(): TaskView = TaskView(
        appointment,
        true,
        appointment.partsCount
    )
}
