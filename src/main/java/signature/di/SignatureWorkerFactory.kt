/*
 * Serves factoryModule's SignOffUseCase definition. It builds a fresh use case per resolution
 * around the TaskRepository taken from the scope.
 */
package signature.di

import app.core.port.TaskRepository
import app.signature.usecase.SignOffUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignatureWorkerFactory : (Scope, DefinitionParameters) -> SignOffUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignOffUseCase {
        return SignOffUseCase(taskRepository = scope.get<TaskRepository>())
    }
}
