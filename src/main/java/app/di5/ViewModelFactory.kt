/*
 * Gathers the appointment, JalneRia and task use cases from the Koin scope into one
 * SignOffUseCases object, ignoring the definition parameters.
 */
package app.di5

import app.report.signoff.SignOffUseCases
import app.usecase.GetAppointmentUseCase
import app.usecase.GetJalneRiaUseCase
import app.usecase.GetTaskUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ViewModelFactory : Function2<Scope, DefinitionParameters, SignOffUseCases> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignOffUseCases {
        val getAppointmentUseCase = scope.get<GetAppointmentUseCase>(GetAppointmentUseCase::class, null, null)
        val getJalneRiaUseCase = scope.get<GetJalneRiaUseCase>(
            GetJalneRiaUseCase::class,
            null,
            null
        )
        val getTaskUseCase = scope.get<GetTaskUseCase>(
            GetTaskUseCase::class,
            null,
            null
        )
        // The lookup order differs from the argument order. SignOffUseCases receives appointment,
        // then task, then JalneRia, while the scope is queried for JalneRia before task. Any
        // failed lookup throws before construction.
        return SignOffUseCases(
            getAppointmentUseCase,
            getTaskUseCase,
            getJalneRiaUseCase
        )
    }

}
