/*
 * Holds the map screen's MvRx state and fills it from three use cases started at construction:
 * location availability, the appointment list and the last known user location. Each source is
 * paired with small function objects. Mappers turn domain data into display types, and reducers
 * copy each Async result into a single state field. Selection is handed to
 * SelectAppointmentAction.
 */
package com.evteren.appointment.ui.map

import app.appointment.usecase.GetAllAppointmentsUseCase
import app.appointment.usecase.GetPathToAppointmentUseCase
import app.appointment.usecase.LocationEnabledUseCase
import app.appointment.map.listeners.SelectAppointmentAction
import app.appointment.mapping.toAppointmentItem
import app.usecase.GetLocationUseCase
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import com.airbnb.mvrx.Async
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import com.google.android.gms.maps.model.LatLng as GoogleMapsLatLng

class MapViewModel(
    state: MapViewState,
    appointmentsFlowUseCase: GetAllAppointmentsUseCase,
    getLastKnownLocationUseCase: GetLocationUseCase,
    val getPathToAppointmentUseCase: GetPathToAppointmentUseCase,
    private val checkLocationAvailableUseCase: LocationEnabledUseCase
) : BaseViewModel<MapViewState>(state) {

    init {
        executeLive(checkLocationAvailableUseCase, LocationAvailableReducer())
        executeAsync(appointmentsFlowUseCase, AppointmentsMapper(), AppointmentsReducer())
        executeLiveMapped(getLastKnownLocationUseCase, LatLngMapper(), UserLocationReducer())
    }

    fun selectAppointment(appointment: AppointmentItem) {
        withState(SelectAppointmentAction(appointment, this))
    }

    class AppointmentsMapper: (List<Appointment>) -> List<AppointmentItem> {
        override fun invoke(appointments: List<Appointment>): List<AppointmentItem> {
            // Drops removed and closed appointments, then sorts by preferredFrom in ascending
            // order. For example, three appointments with one removed yield two items, earliest
            // first.
            return appointments.filterNot { it.removed || it.state.isClosed() }
                    .sortedBy { it.preferredFrom }
                    .map { it.toAppointmentItem() }
        }
    }

    /**
     * The Async is stored as it stands, so Loading and Fail reach the fragment as well as Success.
     */
    class AppointmentsReducer: (MapViewState, Async<List<AppointmentItem>>) -> MapViewState {
        override fun invoke(
            state: MapViewState,
            async: Async<List<AppointmentItem>>
        ): MapViewState {
            return state.copy(appointments = async)
        }
    }

    class UserLocationReducer: (MapViewState, Async<GoogleMapsLatLng>) -> MapViewState {
        override fun invoke(
            state: MapViewState,
            async: Async<GoogleMapsLatLng>
        ): MapViewState {
            return state.copy(userLocation = async)
        }
    }

    /**
     * Converts the domain LatLng to the Maps type the fragment draws with.
     */
    class LatLngMapper: (LatLng) -> GoogleMapsLatLng {
        override fun invoke(latLng: LatLng): GoogleMapsLatLng {
            return GoogleMapsLatLng(latLng.lat, latLng.lng)
        }
    }

    class LocationAvailableReducer: (MapViewState, Async<Boolean>) -> MapViewState {
        override fun invoke(
            state: MapViewState,
            async: Async<Boolean>
        ): MapViewState {
            return state.copy(locationAvailable = async)
        }
    }

    /**
     * MvRx looks for a factory on the companion object when it builds this view model with its
     * constructor arguments.
     */
    companion object : KoinMvRxViewModelFactory<MapViewModel, MapViewState>(
        MapViewModel::class
    )
}
