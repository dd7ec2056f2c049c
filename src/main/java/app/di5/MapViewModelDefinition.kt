/*
 * Builds MapViewModel from a caller-supplied MapViewState plus four use cases resolved from Koin.
 * The state is not in the container, so whoever requests the view model must pass it as a
 * parameter.
 */
package app.di5

import app.appointment.usecase.GetAllAppointmentsUseCase
import app.appointment.usecase.GetPathToAppointmentUseCase
import app.appointment.usecase.LocationEnabledUseCase
import app.usecase.GetLocationUseCase
import com.evteren.appointment.ui.map.MapViewModel
import com.evteren.appointment.ui.map.MapViewState
import org.koin.core.definition.Definition

/**
 * The destructured lambda parameter takes the first value of the Koin ParametersHolder; a request
 * without a MapViewState in that position fails to resolve.
 */
val appointmentMapViewModelDefinition : Definition<MapViewModel> = { (state: MapViewState) ->
    val getPathToAppointmentUseCase = get<GetPathToAppointmentUseCase>()
    val locationEnabledUseCase = get<LocationEnabledUseCase>()
    val getAllAppointmentsUseCase = get<GetAllAppointmentsUseCase>()
    val getLocationUseCase = get<GetLocationUseCase>()

    MapViewModel(
        state = state,
        appointmentsFlowUseCase = getAllAppointmentsUseCase,
        getLastKnownLocationUseCase = getLocationUseCase,
        getPathToAppointmentUseCase = getPathToAppointmentUseCase,
        checkLocationAvailableUseCase = locationEnabledUseCase
    )
}
