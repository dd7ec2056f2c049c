/*
 * Builds GetTasksPartsCountUseCase on the PartRepository resolved from the scope, the same
 * repository type that the appointment parts count use case uses.
 */
package app.di5

import app.core.port.PartRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsDependencyFactory : (Scope, DefinitionParameters) -> app.appointment.usecase.GetTasksPartsCountUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): app.appointment.usecase.GetTasksPartsCountUseCase {
        return app.appointment.usecase.GetTasksPartsCountUseCase(scope.get<PartRepository>())
    }

}
