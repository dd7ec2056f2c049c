/*
 * Maps appointment items to task views one per item in list order; an empty list yields an empty
 * list.
 */
package appointment.home.listeners

import app.appointment.mapping.AppointmentWithPartsCountItem
import app.ui.home.model.ListItemView.TaskView
import kotlin.jvm.internal.Lambda

internal class AppointmentRowsBuilder(
    val appointments: List<AppointmentWithPartsCountItem>
) : Lambda<List<TaskView>>(0), Function0<List<TaskView>> {

    public override operator fun invoke(): List<TaskView> {
        return this.appointments.map {
            // The flag comes from the state's isActive(), so inactive appointments get false,
            // unlike AppointmentRowItem.
            appointment : AppointmentWithPartsCountItem -> TaskView(
            appointment,
            appointment.appointmentItem.state.isActive(),
            appointment.partsCount
        )}
    }
}
