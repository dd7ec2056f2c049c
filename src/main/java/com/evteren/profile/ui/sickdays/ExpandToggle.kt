package com.evteren.profile.ui.sickdays

import kotlin.jvm.internal.Lambda

/**
 * Flips the expanded state of the section selected by [which] and then
 * notifies the controller's expand callback.
 */
class ExpandToggle(private val which: Int, private val controller: SickDaysEpoxyController) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Indexes must match those passed by SickDaysEpoxyController: 0 for the notify section, 1
        // for past sick days.
        when (which) {
            0 -> controller.isNotifyForSickLeaveExpanded =
                !controller.isNotifyForSickLeaveExpanded
            1 -> controller.isPastSickDaysNotedExpanded =
                !controller.isPastSickDaysNotedExpanded
            else -> throw NullPointerException()
        }
        // Runs after the flip, so the callback sees the new value.
        controller.onExpandRequested()
    }
}
