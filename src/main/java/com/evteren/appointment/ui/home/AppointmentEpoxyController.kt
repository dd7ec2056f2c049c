/*
 * Turns a home view configuration into a flat Epoxy list with one model per entry, in list order:
 * day separators, appointment rows and a see-more toggle. Each appointment row takes either a
 * short general form or a fuller detail form, chosen per row from the appointment state and a
 * show-detail flag. Click callbacks passed at construction are handed to the models unchanged.
 * Errors that Epoxy recovers from are logged rather than lost.
 */
package com.evteren.appointment.ui.home

import app.task.detail.ui.DaySeparatorViewModel
import app.task.detail.ui.SeeMoreViewModel
import app.task.detail.ui.TaskDetailViewModel
import app.task.detail.ui.TaskGeneralViewModel
import app.ui.home.model.ListItemView
import app.core.entity.Timber
import com.airbnb.epoxy.TypedEpoxyController
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.home.appointmentViewGroup.HomeViewConfiguration

/**
 * Maps appointments to their epoxy models
 */
class AppointmentEpoxyController(
    private val onAppointmentClicked: (AppointmentItem) -> Unit,
    private val onExpandToggle: () -> Unit,
    private val onDriveClickListener: (AppointmentItem) -> Unit,
    private val onContactClickListener: (AppointmentItem) -> Unit
) : TypedEpoxyController<HomeViewConfiguration>() {

    private fun bindTaskDetailView(taskDetailView: ListItemView.TaskView) =
        TaskDetailViewModel().apply {
            // Keying by appointment id lets Epoxy match the row across rebuilds. The general form
            // uses the same key.
            id(taskDetailView.appointmentWithPartsCountItem.appointmentItem.id.toString())
            withAppointmentWithPartsCountItem(taskDetailView.appointmentWithPartsCountItem)
            partsCount(taskDetailView.partsNumber)
            onDriveClickListener(this@AppointmentEpoxyController.onDriveClickListener)
            contatClickListener(this@AppointmentEpoxyController.onContactClickListener)
            onAppointmentClick(this@AppointmentEpoxyController.onAppointmentClicked)

        }.addTo(this@AppointmentEpoxyController)

    private fun bindTaskGeneralView(taskGeneralView: ListItemView.TaskView) =
        TaskGeneralViewModel().apply {
            id(taskGeneralView.appointmentWithPartsCountItem.appointmentItem.id.toString())
            appointmentWithPartsCountItem(taskGeneralView.appointmentWithPartsCountItem)
            partsCount(taskGeneralView.partsNumber)
            onAppointmentClick(this@AppointmentEpoxyController.onAppointmentClicked)
        }.addTo(this@AppointmentEpoxyController)

    override fun buildModels(homeView: HomeViewConfiguration) {
        // An empty configuration adds no models, which leaves the list blank.
        if (homeView.views.isEmpty()) return

        homeView.views.forEach { view ->
            when (view) {
                is ListItemView.DaySeparatorView -> DaySeparatorViewModel()
                    .apply {
                        id(view.day)
                        date(view.date)
                        appointmentCount(view.count)
                        addTo(this@AppointmentEpoxyController)
                    }
                is ListItemView.TaskView -> {

                    // Only an inactive appointment with showDetail false gets the short form. An
                    // active one, or any appointment with showDetail true, gets the detail form.
                    if (!view.appointmentWithPartsCountItem.appointmentItem.state.isActive() && !view.showDetail) {
                        bindTaskGeneralView(view)
                    } else {
                        bindTaskDetailView(view)
                    }
                }
                is ListItemView.SeeMoreView ->  SeeMoreViewModel()
                    .apply {
                        // The id is fixed, and Epoxy needs ids to be unique within a build, so one
                        // see-more entry is expected per build.
                        id("seeMore")
                        childCount(view.childCount)
                        onSeeMoreClick(this@AppointmentEpoxyController.onExpandToggle)
                        isExpanded(view.isExpanded)
                    }
                    .addTo(this@AppointmentEpoxyController)
            }
        }
    }

    /**
     * Epoxy calls this for exceptions it handles instead of throwing, so they reach the logs at
     * the wtf level.
     */
    override fun onExceptionSwallowed(exception: RuntimeException) {
        // Hand the exception to every planted log tree
        for (tree in Timber.treeArray) {
            tree.wtf(exception)
        }
    }
}
