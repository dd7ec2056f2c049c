/*
 * Looks up the device's current location and asks the route repository for paths from there to the
 * requested destination. The origin is always taken from the location provider at call time, and
 * only the destination comes from the caller.
 */
package app.appointment.usecase

import app.file.domain.RouteRepository
import app.common.Result
import app.core.port.Clock
import app.core.port.LocationProvider
import app.usecase.UseCase
import com.evteren.commonDomain.entity.AppointmentPaths
import com.evteren.commonDomain.entity.LatLng

class GetPathToAppointmentUseCase(
    private val appointmentRepository: RouteRepository,
    private val locationProvider: LocationProvider,
    private val systemInfoProvider: Clock
) : UseCase<AppointmentPaths, GetPathToAppointmentUseCase.Params>() {

    /**
     * The location lookup must succeed first; when it fails, that Failure is returned and the
     * repository is never called.
     */
    override suspend fun run(params: Params): Result<AppointmentPaths> {
        // Get user's current location
        val currentLocation = when (val locationResult = locationProvider.getCurrentLocation()) {
            is Result.Success -> locationResult.data
            is Result.Failure -> return Result.Failure(locationResult.error)
        }

        // Ask the repository for the paths from there to the destination
        return appointmentRepository.getRoutePaths(
            origin = currentLocation,
            destination = params.destination,
            travelMode = systemInfoProvider.getGoogleMapsKey()
        )
    }

    /**
     * Holds only the target point, since the starting point is resolved inside run.
     */
    data class Params(val destination: LatLng)
}
