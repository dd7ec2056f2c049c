/*
 * Pairs an appointment with a count of its parts.
 */
package com.evteren.commonDomain.entity.task

data class AppointmentWithPartsCount(
    val appointment: Appointment,
    val partsCount: Int
)
