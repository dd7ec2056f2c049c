package app.usecase

import app.core.port.LocationProvider

class GetLocationUseCase(
    private val locationProvider: LocationProvider
) : NoParamsUseCase() {
    /**
     * Takes no input and returns the provider's current location result as is.
     */
    override suspend fun run() = locationProvider.getCurrentLocation()
}
