package app.address

import v0.a.c.n.a as Scope

/** Koin definition exposing [AppDatabase.fileHeaderQueries]. */
object ReturnOptionsLookup : (Scope, v0.a.c.k.a) -> Any {
    /**
     * Returns fileHeaderQueries from the resolved AppDatabase; callers receive it only as Any.
     */
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): Any =
        scope.a<AppDatabase>(AppDatabase::class, null, null).fileHeaderQueries
}
