/*
 * Wraps the scope's TaskRepository in a TaskLookupUseCase. The expression body builds a new use
 * case on every invocation, and definition parameters are ignored.
 */
package app.di5

import app.core.port.TaskRepository
import app.task.usecase.TaskLookupUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DataSourceFactory : (Scope, DefinitionParameters) -> TaskLookupUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskLookupUseCase =
        TaskLookupUseCase(scope.get<TaskRepository>())

}
