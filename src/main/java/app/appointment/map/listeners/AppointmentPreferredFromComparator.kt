/*
 * Orders appointments by preferredFrom ascending; compareValues puts a null preferredFrom before
 * any non-null one.
 */
package app.appointment.map.listeners

import com.evteren.commonDomain.entity.task.Appointment

/**
 * Appointment preferredFrom time comparator
 */
class AppointmentPreferredFromComparator<T> : Comparator<Appointment> {
    override fun compare(o1: Appointment, o2: Appointment): Int =
        compareValues(o1.preferredFrom, o2.preferredFrom)
}
