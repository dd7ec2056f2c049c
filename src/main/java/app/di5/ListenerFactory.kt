/*
 * Composes a GetPathToAppointmentUseCase from a RouteRepository, a LocationProvider and a Clock,
 * all pulled from the Koin scope.
 */
package app.di5

import app.appointment.usecase.GetPathToAppointmentUseCase
import app.core.port.Clock
import app.core.port.LocationProvider
import app.file.domain.RouteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ListenerFactory : Function2<Scope, DefinitionParameters, GetPathToAppointmentUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPathToAppointmentUseCase {
        // The three lookups run in argument order, so if one fails Koin throws before the use case
        // is constructed. The order also fills the constructor's positional slots.
        return GetPathToAppointmentUseCase(
            scope.get<RouteRepository>(RouteRepository::class, null, null),
            scope.get<LocationProvider>(LocationProvider::class, null, null),
            scope.get<Clock>(Clock::class, null, null),
        )
    }

}
