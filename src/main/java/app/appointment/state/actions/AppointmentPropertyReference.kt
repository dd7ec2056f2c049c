/*
 * Exposes AppointmentViewState's appointment property as a reusable property reference.
 */
package app.appointment.state.actions

import com.evteren.appointment.stateComponent.appointment.AppointmentViewState

val appointmentPropertyReference
    get() = AppointmentViewState::appointment
