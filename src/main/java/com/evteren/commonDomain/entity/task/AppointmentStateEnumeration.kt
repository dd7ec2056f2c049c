/*
 * Lists the storable appointment states, one per AppointmentState object, mapped back through
 * fromEnumeration.
 */
package com.evteren.commonDomain.entity.task

enum class AppointmentStateEnumeration {
    NEW,
    DRIVING,
    DRIVING_PAUSED,
    REACHED,
    STARTED,
    PAUSED,
    DONE,
    CANCELED
}
