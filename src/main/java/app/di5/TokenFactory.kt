/*
 * Creates a GetAppointmentUseCase from the AppointmentRepository in the Koin scope.
 * ViewModelFactory resolves a GetAppointmentUseCase as the first dependency of SignOffUseCases.
 */
package app.di5

import app.core.port.AppointmentRepository
import app.usecase.GetAppointmentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TokenFactory : Function2<Scope, DefinitionParameters, GetAppointmentUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAppointmentUseCase {
        return GetAppointmentUseCase(
            scope.get<AppointmentRepository>(
                AppointmentRepository::class,
                null,
                null
            )
        )
    }

}
