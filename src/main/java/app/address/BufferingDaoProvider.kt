package app.address

import v0.a.c.k.a
import v0.a.c.n.Scope

/**
 * Returns the BufferingRepository owned by the scope's AppDatabase.
 */
object BufferingDaoProvider : (Scope, a) -> BufferingRepository {
    override fun invoke(scope: Scope, parameters: a): BufferingRepository =
        scope.get<AppDatabase>(AppDatabase::class, null, null).bufferingStore()
}
