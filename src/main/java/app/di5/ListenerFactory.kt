package app.di5

import app.appointment.usecase.GetPathToAppointmentUseCase
import app.core.port.Clock
import app.core.port.LocationProvider
import app.file.domain.RouteRepository
import kotlin.jvm.functions.Function2

object ListenerFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {
    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        // Each call builds a new GetPathToAppointmentUseCase from the route repository, location
        // provider and clock, in that positional order.
        return GetPathToAppointmentUseCase(
            scope.a<RouteRepository>(RouteRepository::class, null, null),
            scope.a<LocationProvider>(LocationProvider::class, null, null),
            scope.a<Clock>(Clock::class, null, null),
        )
    }

}
