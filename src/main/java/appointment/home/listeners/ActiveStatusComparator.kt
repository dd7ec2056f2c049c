/*
 * Compares appointment items only by the active flag of their state.
 */
package appointment.home.listeners

import app.appointment.mapping.AppointmentWithPartsCountItem

// Active appointments come first.
internal class ActiveStatusComparator : Comparator<AppointmentWithPartsCountItem> {
    /**
     * Arguments are swapped, so an active a and an inactive b give compareValues(false, true),
     * which is negative.
     */
    public override fun compare(a: AppointmentWithPartsCountItem, b: AppointmentWithPartsCountItem): Int =
        compareValues(b.appointmentItem.state.isActive(), a.appointmentItem.state.isActive())
}
