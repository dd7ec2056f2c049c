/*
 * Immutable state for the appointment screen; only appointmentId is marked @PersistState, so the
 * loaded data must be fetched again from that id.
 */
package com.evteren.appointment.stateComponent.appointment

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.details.pager.contact.ContactViewConfiguration
import java.util.UUID

/**
 * The Async fields start Uninitialized until a request updates them.
 */
data class AppointmentViewState(
    @PersistState
    val appointmentId: UUID? = null,
    val appointment: Async<AppointmentItem> = Uninitialized,
    val partsCount: Async<Int> = Uninitialized,
    val contactViewConfiguration: ContactViewConfiguration = ContactViewConfiguration(null, emptyList()),
    val userEmail: Async<String?> = Uninitialized
) : MvRxState
