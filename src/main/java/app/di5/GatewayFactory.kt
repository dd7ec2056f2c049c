/*
 * Builds a LocationEnabledUseCase around the LocationProvider resolved from the Koin scope.
 */
package app.di5

import app.appointment.usecase.LocationEnabledUseCase
import app.core.port.LocationProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GatewayFactory : Function2<Scope, DefinitionParameters, LocationEnabledUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationEnabledUseCase {
        // Passing null for qualifier and parameters selects the unqualified LocationProvider
        // binding and gives it no injection parameters.
        return LocationEnabledUseCase(
            scope.get<LocationProvider>(
                LocationProvider::class,
                null,
                null
            )
        )
    }

}
