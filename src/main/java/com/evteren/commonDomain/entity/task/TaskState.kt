/*
 * Wraps each TaskStateEnumeration value in a singleton state object and classifies states through
 * predicate helpers. fromEnumeration turns an enum value into its object, and stateEnumeration
 * turns it back, so the two round-trip.
 */
package com.evteren.commonDomain.entity.task

sealed class TaskState(val stateEnumeration: TaskStateEnumeration) {
    object New : TaskState(TaskStateEnumeration.NEW)
    object Started : TaskState(TaskStateEnumeration.STARTED)
    object Paused : TaskState(TaskStateEnumeration.PAUSED)
    object Report : TaskState(TaskStateEnumeration.REPORT)
    object Done : TaskState(TaskStateEnumeration.DONE)
    object Canceled : TaskState(TaskStateEnumeration.CANCELLED)
    object SignOff : TaskState(TaskStateEnumeration.SIGN_OFF)

    /**
     * Report, SignOff, Started and Paused count as active; only New, Done and Canceled do not.
     */
    fun isActive() = this !is New && this !is Done && this !is Canceled
    fun isNew() = this is New
    /**
     * Paused counts as started, so a paused task still passes this check.
     */
    fun isStarted() = this is Started || this is Paused
    fun isInReportOrSignOff() = this is Report || this is SignOff
    fun isNotFinished() = this !is Done && this !is Canceled
    fun isDone() = this is Done
    fun isSignOff() = this is SignOff

    companion object {
        fun fromEnumeration(enumeration: TaskStateEnumeration): TaskState {
            // Exhaustive when with no else branch, so a new enum constant stops compilation here
            // until it is mapped.
            return when (enumeration) {
                TaskStateEnumeration.NEW -> New
                TaskStateEnumeration.STARTED -> Started
                TaskStateEnumeration.PAUSED -> Paused
                TaskStateEnumeration.REPORT -> Report
                TaskStateEnumeration.DONE -> Done
                TaskStateEnumeration.CANCELLED -> Canceled
                TaskStateEnumeration.SIGN_OFF -> SignOff
            }
        }
    }
}
