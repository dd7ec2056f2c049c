package com.evteren.appointment.ui.home

import app.appointment.mapping.AppointmentWithPartsCountItem
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.evteren.appointment.ui.home.appointmentViewGroup.HomeViewConfiguration
import com.evteren.commonDomain.entity.User

/**
 * Represents the state of the Home Screen
 */
data class AppointmentHomeState(
    val appointments: Async<List<AppointmentWithPartsCountItem>> = Uninitialized,
    val homeViewConfiguration: HomeViewConfiguration = HomeViewConfiguration(
        views = emptyList(),
        isExpanded = false
    ),
    val user: Async<User> = Uninitialized,
    val isExpanded: Boolean = false,
    val synchronizationState: Async<Unit> = Uninitialized
) : MvRxState
