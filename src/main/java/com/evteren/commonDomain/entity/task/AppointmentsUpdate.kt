/*
 * Groups removed appointment ids with created and updated appointments, and appointmentsToUpdate
 * joins the last two with created ones first.
 */
package com.evteren.commonDomain.entity.task

import java.util.UUID

data class AppointmentsUpdate(
    val removed: List<UUID>,
    val created: List<Appointment>,
    val updated: List<Appointment>
) {

    val appointmentsToUpdate = created + updated

}
