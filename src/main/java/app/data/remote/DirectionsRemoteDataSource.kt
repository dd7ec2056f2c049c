/*
 * Fetches directions between two coordinates and reduces the answer to the paths and travel time
 * of an appointment. directions() builds the URL from the configured base path and turns any
 * thrown exception into a Failure. getPathForAppointment passes such a Failure on. Otherwise it
 * uses only the first route: its encoded overview polyline, the polyline of every step across all
 * legs, and the sum of the leg durations.
 */
package app.data.remote

import app.remote.api.DirectionsApi
import app.common.Result
import app.contract2.FileMetadata
import com.evteren.appointment.data.entity.direction.DirectionDto
import com.evteren.commonDomain.entity.AppointmentPaths
import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError
import java.time.Duration

class DirectionsRemoteDataSource(
    private val environmentConfiguration: FileMetadata,
    private val directionsApi: DirectionsApi,
) {

    suspend fun getPathForAppointment(
        origin: LatLng,
        destination: LatLng,
        key: String,
    ) : Result<AppointmentPaths> {
        val directionResult = directions(origin, destination, key)
        if (directionResult is Result.Failure) {
            return Result.Failure(directionResult.error)
        }

        // Only a Success can reach this cast, because the Failure case returned above.
        val direction = (directionResult as Result.Success).data

        // An answer with no routes, which lies outside the try in directions(), is turned into a
        // Failure here.
        val route = direction.routes.firstOrNull()
            ?: return Result.Failure(FsaError.Unknown(NoSuchElementException("No route in the directions answer")))
        val overviewPath = route.overviewPolyline.points

        // Steps keep their order, leg by leg, so the step paths follow the route from start to
        // end.
        val steps = route.legs.map { it.steps }.flatten()
        val stepPaths = steps.map { it.polyline.points }

        // Leg durations are read as seconds, so legs of 600 s and 300 s give a Duration of 15
        // minutes.
        val duration = Duration.ofSeconds(route.legs.map { it.duration.value.toLong() }.sum())

        return Result.Success(AppointmentPaths(overviewPath, stepPaths, duration))
    }

    private suspend fun directions(
        origin: LatLng,
        destination: LatLng,
        key: String,
    ) : Result<DirectionDto> {
        val directions = try {
            // The base path is joined directly to the endpoint, so it must end with a slash.
            val url = environmentConfiguration.path + "directions/json"
            directionsApi.getDirections(
                url = url,
                origin = origin.toString(),
                destination = destination.toString(),
                key = key,
            )
        } catch (e: Exception) {
            return Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        return Result.Success(directions)
    }
}
