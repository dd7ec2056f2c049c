package app.appointment.state.actions

/**
 * Restricted class hierarchy of appointment events.
 */
sealed class AppointmentAction {
    /**
     * Singleton objects compare by identity, and a when over these cases can be exhaustive.
     */
    object Idle : AppointmentAction()
    object Loading : AppointmentAction()
    object Cancelled : AppointmentAction()
    object Failed : AppointmentAction()
}
