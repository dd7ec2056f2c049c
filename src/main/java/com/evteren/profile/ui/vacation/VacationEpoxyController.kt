/*
 * Builds the vacation screen as an Epoxy list: a days-left counter, then three collapsible labels,
 * with the request form kept under the first label only while it is expanded. Each label gets an
 * ExpandToggle with index 0, 1 or 2, which flips the matching flag and calls onExpandRequest.
 * buildModels reads the flags only while it runs, so a change shows on the next build.
 */
package com.evteren.profile.ui.vacation

import android.content.Context
import app.ui.requests.DaysLeftViewModel
import app.ui.requests.SendRequestViewModel
import app.ui.collapse.LabelViewModel
import com.airbnb.epoxy.TypedEpoxyController
import com.evteren.fieldserviceapp.R
import com.evteren.profile.entity.vacation.VacationInfoItem
import java.time.ZonedDateTime

class VacationEpoxyController(
    val context: Context,
    private val onRequestListener: (startDate: ZonedDateTime, endDate: ZonedDateTime, note: String) -> Unit,
    val onExpandRequest: () -> Unit,
) : TypedEpoxyController<VacationInfoItem>() {

    /**
     * All three sections start expanded. ExpandToggle indexes 0, 1 and 2 map to these flags in
     * order, and any other index throws.
     */
    var isSendRequestExpanded = true
    var isCurrentRequestsExpanded = true
    var isPastDaysOffExpanded = true

    override fun buildModels(data: VacationInfoItem?) {
        DaysLeftViewModel().apply {
            id("days_left")
            // When data is null, the counter shows 0 days left.
            daysLeft(data?.vacationDaysLeft ?: 0)
            addTo(this@VacationEpoxyController)
        }

        // Model ids must stay distinct within one build, because Epoxy matches models across
        // builds by id.
        LabelViewModel().apply {
            id("send_request_label")
            labelText(context.getString(R.string.vacation_send_request))
            expandCollapseListener(ExpandToggle(0, this@VacationEpoxyController))
            expanded(isSendRequestExpanded)
            addTo(this@VacationEpoxyController)
        }

        SendRequestViewModel().apply {
            id("send_request")
            listener(onRequestListener)
            // Added when expanded, otherwise cleared from staging
            addIf(isSendRequestExpanded, this@VacationEpoxyController)
        }

        LabelViewModel().apply {
            id("current_requests_label")
            labelText(context.getString(R.string.vacation_current_request_status))
            expandCollapseListener(ExpandToggle(1, this@VacationEpoxyController))
            expanded(isCurrentRequestsExpanded)
            addTo(this@VacationEpoxyController)
        }

        LabelViewModel().apply {
            id("past_days_label")
            labelText(context.getString(R.string.vacation_past_days_off))
            expandCollapseListener(ExpandToggle(2, this@VacationEpoxyController))
            expanded(isPastDaysOffExpanded)
            addTo(this@VacationEpoxyController)
        }

    }
}
