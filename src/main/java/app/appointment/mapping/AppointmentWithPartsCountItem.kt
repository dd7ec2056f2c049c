/*
 * Holds an AppointmentItem together with its parts count as one value.
 */
package app.appointment.mapping

import com.evteren.appointment.entity.task.AppointmentItem

data class AppointmentWithPartsCountItem(
    val appointmentItem: AppointmentItem,
    val partsCount: Int
)
