/*
 * Fills a view list builder with a header factory for the appointments, then one task view per
 * appointment.
 */
package appointment.home.listeners

import app.appointment.mapping.AppointmentWithPartsCountItem
import app.ui.home.model.ViewListBuilder
import kotlin.jvm.internal.Lambda

internal class HomeViewArrangementBuilder(
    val count: Int?,
    val appointments: List<AppointmentWithPartsCountItem>
) : Lambda<Unit>(1), Function1<ViewListBuilder, Unit> {

    public override fun invoke(viewListBuilder: ViewListBuilder) {
        viewListBuilder.addView(HeaderItemFactory(count, appointments))
        // Rows are built eagerly and appended to views directly rather than through addView, after
        // the header.
        viewListBuilder.views.addAll(AppointmentRowsBuilder(appointments).invoke())
    }
}
