package com.evteren.commonDomain.entity.task

/**
 * Sealed, so a when over these objects can be exhaustive without an else branch.
 */
sealed class AppointmentEvent {
    /**
     * This class represents the events, which trigger state transitions within an appointment.
     */
    object Drive : AppointmentEvent()
    object PauseDriving : AppointmentEvent()
    object ResumeDriving : AppointmentEvent()
    object Arrive : AppointmentEvent()
    object Start : AppointmentEvent()
    object Pause : AppointmentEvent()
    object Resume : AppointmentEvent()
    object Finish : AppointmentEvent()
    object Cancel : AppointmentEvent()
}
