/*
 * Feeds a view list builder two lazy factories for one appointment, first its task row and then a
 * see-more item carrying the expanded flag.
 */
package appointment.home.listeners

import app.appointment.mapping.AppointmentWithPartsCountItem
import app.ui.home.model.ViewListBuilder
import kotlin.jvm.internal.Lambda

internal class AppointmentRowBuilder(
    val appointment: AppointmentWithPartsCountItem,
    val expanded: Boolean
) : Lambda<Unit>(1), Function1<ViewListBuilder, Unit> {

    public override operator fun invoke(p: ViewListBuilder) {
        p.addView(AppointmentRowItem(appointment))
        // Added after the row, so the builder receives the see-more factory second.
        p.addView(ExpandedFlagItem(expanded))
    }
}
