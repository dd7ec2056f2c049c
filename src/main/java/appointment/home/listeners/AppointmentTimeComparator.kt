/*
 * Orders appointments ascending by preferredFrom, so earlier preferred start times sort first.
 */
package appointment.home.listeners

import com.evteren.commonDomain.entity.task.AppointmentWithPartsCount

internal class AppointmentTimeComparator : Comparator<AppointmentWithPartsCount> {

    public override fun compare(a: AppointmentWithPartsCount, b: AppointmentWithPartsCount): Int =
        compareValues(a.appointment.preferredFrom, b.appointment.preferredFrom)
}
