/*
 * Sorts by AppointmentStatusUpdateEntity timestamp. compare casts both arguments, so any other
 * element type throws ClassCastException.
 */
package app.db.adapter

import com.evteren.db.entity.appointment.AppointmentStatusUpdateEntity

class AppointmentTimestampComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as AppointmentStatusUpdateEntity).timestamp,
            (o2 as AppointmentStatusUpdateEntity).timestamp
        )
    }

}
