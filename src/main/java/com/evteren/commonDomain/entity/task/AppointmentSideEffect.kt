package com.evteren.commonDomain.entity.task

/**
 * Sealed like AppointmentEvent, so handlers can match every side effect exhaustively.
 */
sealed class AppointmentSideEffect {
    /**
     * This class represents the side effects, which happen on state transitions within an appointment.
     */
    object StartTaskAndResumeDaySideEffect: AppointmentSideEffect()
    object PauseTaskSideEffect : AppointmentSideEffect()
    object ResumeTaskAndDaySideEffect : AppointmentSideEffect()
}
