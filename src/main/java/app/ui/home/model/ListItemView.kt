/*
 * A closed set of list row models: a day separator with a date and a count, a task row wrapping an
 * appointment with its parts count, and a see-more row with its expansion state. Because the class
 * is sealed, a when over these rows can be exhaustive.
 */
package app.ui.home.model

import app.appointment.mapping.AppointmentWithPartsCountItem
import java.time.ZonedDateTime

sealed class ListItemView {
    data class DaySeparatorView(
        val day: Int?,
        val date: ZonedDateTime,
        val count: Int,
    ) : ListItemView()

    data class TaskView(
        val appointmentWithPartsCountItem: AppointmentWithPartsCountItem,
        val showDetail: Boolean,
        val partsNumber: Int,
    ) : ListItemView()

    data class SeeMoreView(
        val isExpanded: Boolean,
        val childCount: Int,
    ) : ListItemView()
}
