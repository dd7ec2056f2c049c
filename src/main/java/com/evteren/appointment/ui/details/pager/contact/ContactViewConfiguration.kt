/*
 * Input for ContactEpoxyController: an optional appointment that enables button clicks, plus the
 * views to render.
 */
package com.evteren.appointment.ui.details.pager.contact

import app.info.view.InfoView
import com.evteren.appointment.entity.task.AppointmentItem

data class ContactViewConfiguration(
    val appointmentItem: AppointmentItem?,
    val views: List<InfoView>
) {
    companion object
}
