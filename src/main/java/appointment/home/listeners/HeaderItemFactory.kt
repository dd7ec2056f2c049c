/*
 * Lazily builds the day separator for a group of appointments from the given nullable count, the
 * first item's preferred start time and the number of items not removed.
 */
package appointment.home.listeners

import app.appointment.mapping.AppointmentWithPartsCountItem
import app.ui.home.model.ListItemView.DaySeparatorView
import java.time.ZonedDateTime
import kotlin.jvm.internal.Lambda

internal class HeaderItemFactory(
    val count: Int?,
    val appointments: List<AppointmentWithPartsCountItem>
) : Lambda<DaySeparatorView>(0), Function0<DaySeparatorView> {

    public override operator fun invoke(): DaySeparatorView {
        // Falls back to the current time when the list is empty or the chain yields null, so an
        // empty group still gets a date.
        val firstApoint = appointments.firstOrNull()?.appointmentItem?.preferredFrom ?: ZonedDateTime.now()
        // Only appointments that are not removed are counted.
        val appointmentsCount = appointments.count {
            appointmentWithPartsCountItem: AppointmentWithPartsCountItem ->
            appointmentWithPartsCountItem.appointmentItem.removed.not()
        }
        // Example: three items with one removed pass count, the first item's time and 2.
        return DaySeparatorView(
            count,
            firstApoint,
            appointmentsCount
        )
    }
}
