package app.di5

import app.appointment.usecase.LocationEnabledUseCase
import app.core.port.LocationProvider
import kotlin.jvm.functions.Function2

object GatewayFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        // LocationEnabledUseCase is given the same LocationProvider type that ListenerFactory
        // passes to GetPathToAppointmentUseCase.
        return LocationEnabledUseCase(
            scope.a<LocationProvider>(
                LocationProvider::class,
                null,
                null
            )
        )
    }

}
