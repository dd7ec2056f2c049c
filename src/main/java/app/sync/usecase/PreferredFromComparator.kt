/*
 * Orders appointments by preferredFrom in ascending order, so sorting with it puts earlier
 * appointments first.
 */
package app.sync.usecase

import com.evteren.commonDomain.entity.task.Appointment

class PreferredFromComparator : Comparator<Appointment> {
    override fun compare(first: Appointment, second: Appointment): Int {
        return compareValues(first.preferredFrom, second.preferredFrom)
    }
}
