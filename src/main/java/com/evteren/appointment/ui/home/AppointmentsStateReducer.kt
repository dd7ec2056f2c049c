/*
 * Replaces state.appointments with each incoming Async, whether loading, success or failure,
 * leaving all other state fields untouched.
 */
package com.evteren.appointment.ui.home

import app.appointment.mapping.AppointmentWithPartsCountItem
import com.airbnb.mvrx.Async

object AppointmentsStateReducer :
    (AppointmentHomeState, Async<List<AppointmentWithPartsCountItem>>) -> AppointmentHomeState {
    override fun invoke(
        state: AppointmentHomeState,
        data: Async<List<AppointmentWithPartsCountItem>>
    ) =
        state.copy(appointments = data)
}
