package com.evteren.profile.ui.vacation

import kotlin.jvm.internal.Lambda

/**
 * Flips the expanded state of the section selected by [which] and then
 * notifies the controller's expand callback.
 */
class ExpandToggle(private val which: Int, private val controller: VacationEpoxyController) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Indexes must match VacationEpoxyController: 0 send request, 1 current requests, 2 past
        // days off; any other index throws.
        when (which) {
            0 -> controller.isSendRequestExpanded = !controller.isSendRequestExpanded
            1 -> controller.isCurrentRequestsExpanded = !controller.isCurrentRequestsExpanded
            2 -> controller.isPastDaysOffExpanded = !controller.isPastDaysOffExpanded
            else -> throw NullPointerException()
        }
        // Runs after the flip, so the callback sees the new state.
        controller.onExpandRequest()
    }
}
