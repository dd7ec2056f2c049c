package app.address

import v0.a.c.n.a as Scope

/** Koin definition exposing [AppDatabase.partStatusQueries]. */
object PartStatusLookup : (Scope, v0.a.c.k.a) -> Any {
    /**
     * Returns partStatusQueries from the resolved AppDatabase, typed only as Any to callers.
     */
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): Any =
        scope.a<AppDatabase>(AppDatabase::class, null, null).partStatusQueries
}
