/*
 * Constructs a BufferingUpdateUseCase over the SyncRepository resolved from the scope, the same
 * repository type that the remove and synchronizable update use cases receive.
 */
package app.di5

import app.core.port.SyncRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoreBoundRepositoryFactory : (Scope, DefinitionParameters) -> app.usecase.BufferingUpdateUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): app.usecase.BufferingUpdateUseCase {
        return app.usecase.BufferingUpdateUseCase(scope.get<SyncRepository>())
    }
}
