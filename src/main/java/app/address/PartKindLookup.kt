package app.address

import v0.a.c.n.a as Scope

/** Koin definition exposing [AppDatabase.partKindQueries]. */
object PartKindLookup : (Scope, v0.a.c.k.a) -> Any {
    /**
     * Returns partKindQueries from the resolved AppDatabase, typed only as Any for callers.
     */
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): Any =
        scope.a<AppDatabase>(AppDatabase::class, null, null).partKindQueries
}
