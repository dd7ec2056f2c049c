/*
 * Builds GetAllAppointmentsUseCase on the scope's AppointmentRepository; it is one of the three
 * inputs that the composite parts-count flow use case resolves.
 */
package app.di5

import app.core.port.AppointmentRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SecondaryBoundServiceFactory : (Scope, DefinitionParameters) -> app.appointment.usecase.GetAllAppointmentsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): app.appointment.usecase.GetAllAppointmentsUseCase {
        return app.appointment.usecase.GetAllAppointmentsUseCase(scope.get<AppointmentRepository>())
    }
}
