package app.address

import v0.a.c.k.a
import v0.a.c.n.Scope

/**
 * Exposes the raw BufferingQueries from the scope's AppDatabase.
 */
object BufferingStoreProvider : (Scope, a) -> BufferingQueries {
    override fun invoke(scope: Scope, parameters: a): BufferingQueries =
        scope.get<AppDatabase>(AppDatabase::class, null, null).bufferingQueries()
}
