/*
 * Supplies a SendAppointmentStatusUpdateUseCase built on the scope's AppointmentRepository; the
 * object is internal, so only this module can register it.
 */
package app.di5

import app.core.port.AppointmentRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SecondaryBoundPresenterFactory : (Scope, DefinitionParameters) -> app.usecase.SendAppointmentStatusUpdateUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): app.usecase.SendAppointmentStatusUpdateUseCase {
        return app.usecase.SendAppointmentStatusUpdateUseCase(scope.get<AppointmentRepository>())
    }

}
