/*
 * Models an appointment's lifecycle as a fixed set of singleton states. Each state carries its
 * matching AppointmentStateEnumeration value, so it can be stored and then rebuilt through
 * fromEnumeration. The predicates group states for transition checks, and Done and Canceled are
 * the closed states.
 */
package com.evteren.commonDomain.entity.task

sealed class AppointmentState(val enumeration: AppointmentStateEnumeration) {

    object New : AppointmentState(AppointmentStateEnumeration.NEW)
    object Driving : AppointmentState(AppointmentStateEnumeration.DRIVING)
    object DrivingPaused : AppointmentState(AppointmentStateEnumeration.DRIVING_PAUSED)
    object Reached : AppointmentState(AppointmentStateEnumeration.REACHED)
    object Started : AppointmentState(AppointmentStateEnumeration.STARTED)
    object Paused : AppointmentState(AppointmentStateEnumeration.PAUSED)
    object Done : AppointmentState(AppointmentStateEnumeration.DONE)
    object Canceled : AppointmentState(AppointmentStateEnumeration.CANCELED)

    /**
     * This is true only for New, since every other open state already counts as active.
     */
    fun canBeActive() = isNotClosed() && !isActive()
    fun canBePaused() = this is Driving || this is Started
    fun canBeResumed() = this is DrivingPaused || this is Paused

    /**
     * True for Driving, DrivingPaused, Reached, Started and Paused.
     */
    fun isActive() = isNotClosed() && this !is New
    fun isClosed() = this is Done || this is Canceled
    fun isNotClosed() = this !is Done && this !is Canceled
    fun isInDrivingOrReached() = this is Driving || this is DrivingPaused || this is Reached


    companion object {

        /**
         * The when has no else branch, so adding an enumeration constant fails compilation until a
         * matching object is added here.
         */
        fun fromEnumeration(enumeration: AppointmentStateEnumeration) = when(enumeration) {
            AppointmentStateEnumeration.NEW -> New
            AppointmentStateEnumeration.DRIVING -> Driving
            AppointmentStateEnumeration.DRIVING_PAUSED -> DrivingPaused
            AppointmentStateEnumeration.REACHED -> Reached
            AppointmentStateEnumeration.STARTED -> Started
            AppointmentStateEnumeration.PAUSED -> Paused
            AppointmentStateEnumeration.DONE -> Done
            AppointmentStateEnumeration.CANCELED -> Canceled
        }

    }


}
