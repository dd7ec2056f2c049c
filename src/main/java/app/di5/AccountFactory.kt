/*
 * Builds a GetTaskUseCase from the TaskRepository that the Koin scope resolves. It has the
 * Scope-plus-parameters shape of a Koin definition, and it does not read the parameters.
 */
package app.di5

import app.core.port.TaskRepository
import app.usecase.GetTaskUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AccountFactory : Function2<Scope, DefinitionParameters, GetTaskUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetTaskUseCase {
        return GetTaskUseCase(
            scope.get<TaskRepository>(
                TaskRepository::class,
                null,
                null
            )
        )
    }

}
