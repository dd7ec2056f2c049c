/*
 * Orders status updates by timestamp descending, newest first, by comparing the second argument
 * against the first.
 */
package app.db.wrapper

import com.evteren.db.entity.appointment.AppointmentStatusUpdateEntity

internal class StatusUpdateTimestampComparator : Comparator<AppointmentStatusUpdateEntity> {
    override fun compare(o1: AppointmentStatusUpdateEntity, o2: AppointmentStatusUpdateEntity): Int {
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
