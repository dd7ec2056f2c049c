package app.address

import v0.a.c.n.a as Scope

/** Koin definition exposing [AppDatabase.partQueries]. */
object PartSingleLookup : (Scope, v0.a.c.k.a) -> Any {
    /**
     * Returns partQueries of the resolved AppDatabase; callers see it only as Any.
     */
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): Any =
        scope.a<AppDatabase>(AppDatabase::class, null, null).partQueries
}
