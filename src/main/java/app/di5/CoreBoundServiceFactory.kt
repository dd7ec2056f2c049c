/*
 * Constructs a SynchronizableUpdateUseCase around the scope's SyncRepository and ignores
 * definition parameters, so every instance depends only on that repository.
 */
package app.di5

import app.core.port.SyncRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoreBoundServiceFactory : (Scope, DefinitionParameters) -> app.usecase.SynchronizableUpdateUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): app.usecase.SynchronizableUpdateUseCase {
        return app.usecase.SynchronizableUpdateUseCase(scope.get<SyncRepository>())
    }

}
