/*
 * Suspending lookup of route paths between two coordinates for a travel mode, returned as a
 * Result.
 */
package app.file.domain

import app.common.Result
import com.evteren.commonDomain.entity.AppointmentPaths
import com.evteren.commonDomain.entity.LatLng

interface RouteRepository {
  suspend fun getRoutePaths(
    origin: LatLng,
    destination: LatLng,
    travelMode: String
  ): Result<AppointmentPaths>
}
