/*
 * Implements RouteRepository by handing origin, destination and travel mode straight to the remote
 * directions source and returning its Result unchanged.
 */
package app.data.repository

import app.common.Result
import app.data.remote.DirectionsRemoteDataSource
import app.file.domain.RouteRepository
import com.evteren.commonDomain.entity.AppointmentPaths
import com.evteren.commonDomain.entity.LatLng

class DirectionsRepositoryImpl(
    private val directionsRemoteDataSource: DirectionsRemoteDataSource
) : RouteRepository {

    override suspend fun getRoutePaths(
        origin: LatLng,
        destination: LatLng, travelMode: String
    ): Result<AppointmentPaths> {
        return directionsRemoteDataSource.getPathForAppointment(origin, destination, travelMode)
    }
}
