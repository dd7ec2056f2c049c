/*
 * Builds the sick-days screen as an Epoxy list: a collapsible notify label, the notify form only
 * while that label is expanded, and a past-sick-days label. Each label gets an ExpandToggle that
 * flips its flag and calls onExpandRequested. buildModels reads the flags only while it runs, so a
 * flipped flag shows on the next model build.
 */
package com.evteren.profile.ui.sickdays

import android.content.Context
import app.model.stub2.EmptyStubB
import app.notify.sickleave.NotifyForSickLeaveViewModel
import app.ui.collapse.LabelViewModel
import com.airbnb.epoxy.TypedEpoxyController
import com.evteren.fieldserviceapp.R
import java.time.ZonedDateTime

class SickDaysEpoxyController(
    private val context: Context,
    private val onSickDayRequested: (startDate: ZonedDateTime, endDate: ZonedDateTime, notes: String) -> Unit,
    val onExpandRequested: () -> Unit,
) : TypedEpoxyController<EmptyStubB>() {

    /**
     * Both sections start expanded. ExpandToggle index 0 flips this flag, index 1 flips the next
     * one, and any other index throws.
     */
    var isNotifyForSickLeaveExpanded = true
    var isPastSickDaysNotedExpanded = true

    /**
     * data is never read here; the models depend only on the two flags and the callbacks.
     */
    override fun buildModels(data: EmptyStubB?) {

        LabelViewModel().apply {
            id("notify_for_sick_label")
            labelText(context.getString(R.string.sick_days_notify_label))
            expandCollapseListener(ExpandToggle(0, this@SickDaysEpoxyController))
            expanded(isNotifyForSickLeaveExpanded)
            addTo(this@SickDaysEpoxyController)
        }
        // When collapsed, no form model is added, so Epoxy's next diff removes it from the list.
        if (isNotifyForSickLeaveExpanded) {
            NotifyForSickLeaveViewModel().apply {
                id("notify_for_sick")
                setOnRequestListener(onSickDayRequested)
                addTo(this@SickDaysEpoxyController)
            }
        }
        LabelViewModel().apply {
            id("past_sick_days")
            labelText(context.getString(R.string.sick_days_past_label))
            expandCollapseListener(ExpandToggle(1, this@SickDaysEpoxyController))
            expanded(isPastSickDaysNotedExpanded)
            addTo(this@SickDaysEpoxyController)
        }

    }
}
