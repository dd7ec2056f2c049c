/*
 * Returns the current LatLng from the LocationProvider and takes no parameters.
 */
package app.usecase

import app.core.port.LocationProvider
import com.evteren.commonDomain.entity.LatLng

class GetLocationUseCase(
    private val locationProvider: LocationProvider
) : NoParamsUseCase<LatLng>() {
    override suspend fun run() = locationProvider.getCurrentLocation()
}
