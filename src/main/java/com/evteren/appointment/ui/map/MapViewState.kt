/*
 * Map screen state for MvRx. The appointment list starts as Loading. The user location, location
 * availability and the selected appointment's path start Uninitialized, and no appointment is
 * selected.
 */
package com.evteren.appointment.ui.map

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.commonDomain.entity.AppointmentPaths
import com.google.android.gms.maps.model.LatLng

data class MapViewState(
    val selectedAppointment: AppointmentItem? = null,
    val appointments: Async<List<AppointmentItem>> = Loading(),
    val userLocation: Async<LatLng> = Uninitialized,
    val locationAvailable: Async<Boolean> = Uninitialized,
    val selectedAppointmentPath: Async<AppointmentPaths> = Uninitialized,
) : MvRxState
