/*
 * Wraps the scope's TaskRepository in a SendTaskInfoUseCase with an inferred return type;
 * definition parameters are unused.
 */
package app.di5

import app.core.port.TaskRepository
import app.usecase.SendTaskInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StateDataSourceFactory : (Scope, DefinitionParameters) -> SendTaskInfoUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SendTaskInfoUseCase(scope.get<TaskRepository>())
}
