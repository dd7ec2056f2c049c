package app.auth

import app.auth.repository.AuthRepository
import app.auth.usecase.LogoutUseCase
import app.core.port.SelectionStore

val TokenRepositoryFactory : (v0.a.c.n.a, v0.a.c.k.a) -> LogoutUseCase = { scope, _ ->
    LogoutUseCase(scope.a(AuthRepository::class, null, null), scope.a(SelectionStore::class, null, null))
}
