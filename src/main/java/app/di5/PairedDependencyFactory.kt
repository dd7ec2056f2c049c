/*
 * Builds GetAppointmentPartsCountUseCase from the scope's PartRepository and
 * GetAppointmentUseCase, ignoring definition parameters.
 */
package app.di5

import app.core.port.PartRepository
import app.usecase.GetAppointmentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PairedDependencyFactory : (Scope, DefinitionParameters) -> app.appointment.usecase.GetAppointmentPartsCountUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): app.appointment.usecase.GetAppointmentPartsCountUseCase {
        // The GetAppointmentUseCase requested here is the imported app.usecase type, not the
        // app.appointment.usecase one.
        return app.appointment.usecase.GetAppointmentPartsCountUseCase(
            scope.get<PartRepository>(),
            scope.get<GetAppointmentUseCase>()
        )
    }

}
