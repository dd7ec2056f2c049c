package app.di5

import app.core.port.AppointmentRepository
import app.usecase.GetAppointmentUseCase
import kotlin.jvm.functions.Function2

object TokenFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        // Each call builds a new GetAppointmentUseCase over the AppointmentRepository that scope.a
        // returns.
        return GetAppointmentUseCase(
            scope.a<AppointmentRepository>(
                AppointmentRepository::class,
                null,
                null
            )
        )
    }

}
