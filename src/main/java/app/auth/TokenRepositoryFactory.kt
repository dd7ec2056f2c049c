/*
 * Creates LogoutUseCase from the auth repository and selection store held in a Koin scope.
 */
package app.auth

import app.auth.repository.AuthRepository
import app.auth.usecase.LogoutUseCase
import app.core.port.SelectionStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored.
 */
val TokenRepositoryFactory : (Scope, DefinitionParameters) -> LogoutUseCase = { scope, _ ->
    LogoutUseCase(scope.get(AuthRepository::class, null, null), scope.get(SelectionStore::class, null, null))
}
