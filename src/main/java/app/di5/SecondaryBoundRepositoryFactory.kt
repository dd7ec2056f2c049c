/*
 * Builds the app.appointment.usecase GetAppointmentUseCase on the AppointmentRepository from the
 * scope, ignoring definition parameters.
 */
package app.di5

import app.core.port.AppointmentRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SecondaryBoundRepositoryFactory : (Scope, DefinitionParameters) -> app.appointment.usecase.GetAppointmentUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): app.appointment.usecase.GetAppointmentUseCase {
        return app.appointment.usecase.GetAppointmentUseCase(scope.get<AppointmentRepository>())
    }
}
