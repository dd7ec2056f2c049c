/*
 * Constructs a BufferingRemoveUseCase over the SyncRepository resolved from the scope; definition
 * parameters are ignored.
 */
package app.di5

import app.core.port.SyncRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoreBoundPresenterFactory : (Scope, DefinitionParameters) -> app.usecase.BufferingRemoveUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): app.usecase.BufferingRemoveUseCase {
        return app.usecase.BufferingRemoveUseCase(scope.get<SyncRepository>())
    }
}
